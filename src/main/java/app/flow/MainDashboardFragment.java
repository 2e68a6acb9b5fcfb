package app.flow;

/**
 * The owner that ContinuationQ, ContinuationS, ContinuationT re-enter (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface MainDashboardFragment {
    Object check(Object arg0, boolean arg1, Object arg2, Object continuation);
    Object load(Object arg0, Object continuation);
    Object save(Object continuation);
}
