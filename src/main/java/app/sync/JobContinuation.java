/*
 * Resume state for AuthRepository.getJob with no saved locals, only label and result;
 * invokeSuspend records the value, sets label's sign bit and calls getJob with null and this
 * object.
 */
package app.sync;

public final class JobContinuation extends Vj.c_2 {
    public int label;

    public Object result;

    public final AuthRepository outer;

    public JobContinuation(AuthRepository authRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.getJob(null, this);
    }
}
