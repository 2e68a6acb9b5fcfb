/*
 * Resumable state for ChartEntry.load: invokeSuspend records the value it was resumed with, flags
 * the top bit of label and calls load again with itself.
 */
package app.flow;

public final class ContinuationA extends Vj.c_2 {

    public int label;
    public Object result;
    public final ChartEntry source;

    public ContinuationA(ChartEntry source, Vj.c_2 continuation) {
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
