/*
 * Continuation for MainDashboardFragment.load, keeping a PayWallLauncher and a dashboard reference
 * while suspended.
 */
package app.flow;

public final class ContinuationQ extends Vj.c_2 {

    public PayWallLauncher launcher;
    public Object result;
    public MainDashboardFragment tempDashboard;
    public int label;
    public final MainDashboardFragment dashboard;

    public ContinuationQ(MainDashboardFragment mainDashboardFragment, Vj.c_2 continuation) {
        super(continuation);
        this.dashboard = mainDashboardFragment;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        label |= 0x80000000;
        // Re-enters with a null first argument; the saved fields hold what the call needs.
        return dashboard.load(null, this);
    }
}
