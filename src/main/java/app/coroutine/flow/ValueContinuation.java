/*
 * Holds a saved value, a result and a label for ComposeSetupLambda.execute. invokeSuspend stores
 * the incoming value in result, sets the label's sign bit and calls execute again with this object
 * as its only argument.
 */
package app.coroutine.flow;

public final class ValueContinuation extends Vj.c_2 {
    public Object savedValue;
    public Object result;
    public int label;
    public final ComposeSetupLambda owner;

    public ValueContinuation(ComposeSetupLambda composeSetupLambda, Vj.c_2 continuation) {
        super(continuation);
        this.owner = composeSetupLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
