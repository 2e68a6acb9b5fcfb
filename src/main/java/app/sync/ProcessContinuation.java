/*
 * Resume state for AuthRepository.process with only label and result; resuming stores the value,
 * sets label's sign bit and calls process with three nulls and this object.
 */
package app.sync;

public final class ProcessContinuation extends Vj.c_2 {
    public int label;

    public Object result;

    public final AuthRepository outer;

    public ProcessContinuation(AuthRepository authRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.process(null, null, null, this);
    }
}
