package app.coroutines;

/**
 * The owner that DailyRecordPlanContinuation, IteratorMealContinuation, MealPlanSaveContinuation,
 * UserPlanContinuation re-enter (a suspend function's frame calls back into it). No file of the tree
 * implements it; only the members those frames call are declared, in the compiled form they call them (the
 * continuation passed along, Object results).
 */
public interface PlanSource {
    Object buildPlan(Object arg0, boolean arg1, boolean arg2, Object arg3, boolean arg4, int arg5, boolean arg6, Object arg7, Object continuation);
    Object fetchUserPlan(Object arg0, Object continuation);
    Object loadPlan(Object continuation, Object arg1, Object arg2);
    Object savePlan(Object arg0, Object continuation);
}
