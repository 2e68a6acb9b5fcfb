/*
 * Resume state for UserRepository.loadAll, keeping only label and result; each resume stores the
 * value, sets label's sign bit and calls loadAll with this object.
 */
package app.sync;

public final class LoadAllContinuation extends Vj.c_2 {
    public int label;
    public Object result;
    public final UserRepository outer;

    public LoadAllContinuation(UserRepository userRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadAll(this);
    }
}
