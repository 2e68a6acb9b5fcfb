package effects

import app.planner2.PlanViewModel

/**
 * The plan-settings screen's two actions on the plan view model (kinds 0 and 1, ComposeContentLambda's
 * last kind). No file shows the screen's buttons nor which members they reach, so they do nothing but
 * log (a reading).
 */
class ViewModelAction(val viewModel: PlanViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        android.util.Log.d("ViewModelAction", "plan settings action $kind")
    }
}
