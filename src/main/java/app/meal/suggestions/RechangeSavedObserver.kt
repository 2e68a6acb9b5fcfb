package app.meal.suggestions

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData

/**
 * The saved suggestions sheet's plan observer (CallbackDispatcher's activity-result default kind,
 * after a screen it opened returned OK; kind 0): once the plan is there again the sheet builds its
 * views anew.
 */
class RechangeSavedObserver(private val fragment: RechangeSavedDialogFragment, private val kind: Int) : Observer<PlanData?> {
    override fun onChanged(value: PlanData?) {
        if (value == null || fragment.view == null) return
        fragment.setupViews()
    }
}
