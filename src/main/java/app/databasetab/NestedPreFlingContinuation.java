/*
 * Resume point for a suspended onPreFling call. On resume it stores the result, sets the sign bit
 * of label and re-enters onPreFling on the owning connection with a zero value and itself as the
 * continuation.
 */
package app.databasetab;

public final class NestedPreFlingContinuation extends coroutine3.Continuation2 {
    public long available;

    public Object result;

    public int label;

    public final app.databasetab.FlingScrollConnection owner;

    public NestedPreFlingContinuation(app.databasetab.FlingScrollConnection flingScrollConnection, coroutine3.Continuation2 completion) {
        super(completion);
        this.owner = flingScrollConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.onPreFling(0L, this);
    }
}
