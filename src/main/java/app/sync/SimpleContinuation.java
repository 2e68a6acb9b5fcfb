/*
 * Resume state for AuthRepository.checkAuth, holding only label and result; each resume saves the
 * value, sets label's sign bit and calls checkAuth with this object.
 */
package app.sync;

public final class SimpleContinuation extends Vj.c_2 {
    public int label;

    public Object result;

    public final AuthRepository outer;

    public SimpleContinuation(AuthRepository authRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.checkAuth(this);
    }
}
