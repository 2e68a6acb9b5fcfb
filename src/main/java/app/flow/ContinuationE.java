/*
 * Continuation for ComposeSetupLambda.load: records the resumed value, sets the top bit of label
 * and calls load again with this object.
 */
package app.flow;

public final class ContinuationE extends Vj.c_2 {

    public int label;
    public Object result;
    public final ComposeSetupLambda source;

    public ContinuationE(ComposeSetupLambda source, Vj.c_2 continuation) {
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
