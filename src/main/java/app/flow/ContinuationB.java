/*
 * Continuation for ChartEffectBlock.load; the resumed value goes into data rather than result, and
 * load is re-entered with a null first argument.
 */
package app.flow;

public final class ContinuationB extends Vj.c_2 {

    public Object data;
    public int label;
    public ChartEffectBlock result;
    public final ChartEffectBlock owner;

    public ContinuationB(ChartEffectBlock owner, Vj.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.data = arguments;
        label |= 0x80000000;
        return owner.load(null, this);
    }
}
