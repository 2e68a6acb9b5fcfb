package app.flow;

/**
 * The owner that ContinuationQ, ContinuationS, ContinuationT re-enter (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface MainDashboardFragment {
    Object check(Object p0, boolean p1, Object p2, Object p3);
    Object load(Object p0, Object p1);
    Object save(Object p0);
}
