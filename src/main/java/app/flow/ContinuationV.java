/*
 * Continuation for AlertActionListener.handle: stores the resumed value, sets the top bit of label
 * and re-enters handle with a null first argument.
 */
package app.flow;

public final class ContinuationV extends Vj.c_2 {

    public int label;
    public Object result;
    public final AlertActionListener listener;

    public ContinuationV(AlertActionListener alertActionListener, Vj.c_2 continuation) {
        super(continuation);
        this.listener = alertActionListener;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        label |= 0x80000000;
        return listener.handle(null, this);
    }
}
