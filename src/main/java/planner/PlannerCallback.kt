package planner

import app.planner2.PlannerViewModel

/**
 * The plan-settings screen's action on the planner (kind 2, ComposeContentLambda's last kind). No file
 * tells what it does on the planner view model, so it does nothing but log (a reading).
 */
class PlannerCallback(val viewModel: PlannerViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        android.util.Log.d("PlannerCallback", "planner action $kind")
    }
}
