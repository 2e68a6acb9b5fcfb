/*
 * Continuation for MainDashboardFragment.check, keeping a flag, a FreeTrialManager, a
 * Serializable, a dashboard reference and a second label across suspension.
 */
package app.flow;

import app.billing.FreeTrialManager;

import java.io.Serializable;

public final class ContinuationT extends Vj.c_2 {

    public boolean flag;
    public FreeTrialManager freeTrialManager;
    public Object result;
    public MainDashboardFragment tempDashboard;
    public Serializable tempValue;
    public final MainDashboardFragment dashboard;
    public int label;
    public int tempLabel;

    public ContinuationT(MainDashboardFragment mainDashboardFragment, Vj.c_2 continuation) {
        super(continuation);
        this.dashboard = mainDashboardFragment;
    }

    @Override
    public final Object invokeSuspend(Object arguments) {
        this.result = arguments;
        label |= 0x80000000;
        // Re-entered with null, false and null for its arguments, since the saved fields cover
        // them.
        return dashboard.check(null, false, null, this);
    }
}
