/*
 * Continuation for CheckInFragment.load: records the resumed value, sets the top bit of label and
 * calls load again.
 */
package app.flow;

public final class ContinuationL extends Vj.c_2 {

    public int label;
    public Object result;
    public final CheckInFragment fragment;

    public ContinuationL(CheckInFragment checkInFragment, Vj.c_2 continuation) {
        super(continuation);
        this.fragment = checkInFragment;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        label |= 0x80000000;
        return fragment.load(this);
    }
}
