package app.network;

import app.planner2.PlannerViewModel;

/**
 * The owner that DashboardUserContinuation, RefreshRunnable re-enter (a suspend function's frame calls back into it):
 * the plan's view model the refresh asks, and the frame's body in the compiled form it is called in
 * (the continuation passed along, Object results).
 */
public abstract class MainDashboardFragment {
    public final PlannerViewModel viewModel;

    protected MainDashboardFragment(PlannerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public abstract Object process(Object continuation);
}
