/*
 * Continuation for PlanComposeContent.load, keeping a second content reference across suspension;
 * on resume it stores the value, flags label and calls load again.
 */
package app.flow;

public final class ContinuationX extends Vj.c_2 {

    public Object result;
    public int label;
    public PlanComposeContent tempContent;
    public final PlanComposeContent content;

    public ContinuationX(PlanComposeContent planComposeContent, Vj.c_2 continuation) {
        super(continuation);
        this.content = planComposeContent;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        label |= 0x80000000;
        return content.load(this);
    }
}
