/*
 * Resume state for AuthHelper.refreshSession, with only label and result; a resume stores the
 * value, sets label's sign bit and calls refreshSession with this object.
 */
package app.sync;

public final class RefreshSessionContinuation extends Vj.c_2 {
    public int label;

    public Object result;

    public final AuthHelper outer;

    public RefreshSessionContinuation(AuthHelper authHelper, Vj.c_2 continuation) {
        super(continuation);
        this.outer = authHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.refreshSession(this);
    }
}
