package app.coroutines;

/**
 * The owner that DailyRecordPlanContinuation, IteratorMealContinuation, MealPlanSaveContinuation, UserPlanContinuation re-enter (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface PlanSource {
    Object buildPlan(Object p0, boolean p1, boolean p2, Object p3, boolean p4, int p5, boolean p6, Object p7, Object p8);
    Object fetchUserPlan(Object p0, Object p1);
    Object loadPlan(Object p0, Object p1, Object p2);
    Object savePlan(Object p0, Object p1);
}
