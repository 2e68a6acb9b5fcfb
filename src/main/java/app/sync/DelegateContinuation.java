/*
 * Resume state for FastingRepository.delegate: invokeSuspend keeps the incoming value in result,
 * sets the sign bit of label and calls delegate again, passing only this object.
 */
package app.sync;

public final class DelegateContinuation extends Vj.c_2 {
    public FastingRepository L$0;

    public int label;

    public Object result;

    public final FastingRepository outer;

    public DelegateContinuation(FastingRepository fastingRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = fastingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.delegate(this);
    }
}
