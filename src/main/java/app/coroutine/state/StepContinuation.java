/*
 * Holds a receiver, a flag, a result and a label for ChartEntry.execute. invokeSuspend records the
 * incoming value, marks the label's sign bit and re-enters execute with this object.
 */
package app.coroutine.state;

public final class StepContinuation extends Vj.c_2 {
    public ChartEntry savedReceiver;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final ChartEntry owner;

    public StepContinuation(ChartEntry chartEntry, Vj.c_2 continuation) {
        super(continuation);
        this.owner = chartEntry;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
