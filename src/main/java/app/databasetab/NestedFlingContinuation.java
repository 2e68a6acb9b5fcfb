/*
 * Resume point for a suspended FlingScrollConnection.onPostFling call, holding the connection and
 * the scroll values between steps. On resume it stores the result, sets the sign bit of label and
 * calls onPostFling again with zero values and itself as the continuation.
 */
package app.databasetab;

public final class NestedFlingContinuation extends coroutine3.Continuation2 {
    public app.databasetab.FlingScrollConnection savedConnection;

    public long consumed;

    public long available;

    public Object result;

    public int label;

    public final app.databasetab.FlingScrollConnection owner;

    public NestedFlingContinuation(app.databasetab.FlingScrollConnection flingScrollConnection, coroutine3.Continuation2 completion) {
        super(completion);
        this.owner = flingScrollConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.onPostFling(0L, 0L, this);
    }
}
