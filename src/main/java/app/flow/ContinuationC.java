/*
 * Continuation for BaseDialogFragment2.load: stores the resumed value, sets the top bit of label
 * and re-enters load with itself.
 */
package app.flow;

public final class ContinuationC extends Vj.c_2 {

    public int label;
    public Object result;
    public final BaseDialogFragment2 source;

    public ContinuationC(BaseDialogFragment2 source, Vj.c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        label |= 0x80000000;
        return source.load(this);
    }
}
