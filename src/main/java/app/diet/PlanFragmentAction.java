package app.diet;

/**
 * The owner that LoadPlanContinuation, RefreshPlanContinuation re-enter (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface PlanFragmentAction {
    Object loadPlan(Object arg0, Object continuation);
    Object refreshPlan(Object arg0, Object continuation);
}
