/*
 * Resume state for the static AuthHelper.resolveAuth; since that method is static, the stored
 * outer helper is passed as its first argument, followed by null and this object.
 */
package app.sync;

public final class StaticDelegateContinuation extends Vj.c_2 {
    public int label;

    public Object result;

    public final AuthHelper outer;

    public StaticDelegateContinuation(AuthHelper authHelper, Vj.c_2 continuation) {
        super(continuation);
        this.outer = authHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AuthHelper.resolveAuth(this.outer, null, this);
    }
}
