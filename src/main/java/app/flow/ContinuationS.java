/*
 * Continuation for MainDashboardFragment.save: records the resumed value, sets the top bit of
 * label and calls save again with itself.
 */
package app.flow;

public final class ContinuationS extends Vj.c_2 {

    public int label;
    public Object result;
    public final MainDashboardFragment dashboard;

    public ContinuationS(MainDashboardFragment mainDashboardFragment, Vj.c_2 continuation) {
        super(continuation);
        this.dashboard = mainDashboardFragment;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        label |= 0x80000000;
        return dashboard.save(this);
    }
}
