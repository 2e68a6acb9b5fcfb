package app.databasetab;

/**
 * The owner that NestedFlingContinuation, NestedPreFlingContinuation re-enter (a suspend function's
 * frame calls back into it). No file of the tree implements it; only the members those frames call
 * are declared, in the compiled form they call them (the continuation passed along, Object results).
 */
public interface FlingScrollConnection {
    Object onPostFling(long arg0, long arg1, Object arg2);
    Object onPreFling(long arg0, Object continuation);
}
