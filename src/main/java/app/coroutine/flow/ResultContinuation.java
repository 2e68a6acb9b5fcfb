/*
 * Holds a result and a label for a call to BaseDialogFragment2.execute. invokeSuspend stores the
 * incoming value, sets the label's sign bit and calls execute again with this object.
 */
package app.coroutine.flow;

public final class ResultContinuation extends Vj.c_2 {
    public Object result;
    public int label;
    public final BaseDialogFragment2 owner;

    public ResultContinuation(BaseDialogFragment2 baseDialogFragment2, Vj.c_2 continuation) {
        super(continuation);
        this.owner = baseDialogFragment2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The first two arguments are always null and false here, so anything execute needs on
        // resume must come from this object.
        return this.owner.execute(null, false, this);
    }
}
