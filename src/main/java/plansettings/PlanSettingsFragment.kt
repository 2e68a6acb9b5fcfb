package plansettings

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import screens.TitledFragment

/**
 * The plan settings screen; when a screen it opened returns with result 100 (the plan was made
 * again), DispatchingCallback kind 3 reads the plan once more and FragmentObserver kind 11 hands it
 * to [showPlan]. No file tells its content: it shows the title it was given.
 */
class PlanSettingsFragment : TitledFragment() {

    /** The plan read again after it was made anew; the screen's views are built again. */
    fun showPlan(plan: PlanData?) {
        if (plan != null) setupViews()
    }
}
