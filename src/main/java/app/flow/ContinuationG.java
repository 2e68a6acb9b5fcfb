/*
 * Continuation for ShareDayMealsContent.load: records the resumed value, flags the top bit of
 * label and resumes load with this object.
 */
package app.flow;

public final class ContinuationG extends Vj.c_2 {

    public int label;
    public Object result;
    public final ShareDayMealsContent source;

    public ContinuationG(ShareDayMealsContent source, Vj.c_2 continuation) {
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
