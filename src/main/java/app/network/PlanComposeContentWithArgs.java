package app.network;

import app.planner2.PlannerViewModel;

/**
 * The owner that PlanUserContinuation, RefreshLambda re-enter (a suspend function's frame calls back into it):
 * the plan's view model the refresh asks, and the frame's body in the compiled form it is called in
 * (the continuation passed along, Object results).
 */
public abstract class PlanComposeContentWithArgs {
    public final PlannerViewModel viewModel;

    protected PlanComposeContentWithArgs(PlannerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public abstract Object process(Object continuation);
}
