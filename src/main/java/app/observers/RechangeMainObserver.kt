package app.observers

import androidx.lifecycle.Observer
import app.meal.suggestions.RechangeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData

/**
 * The meal suggestions sheet's plan observer (CallbackDispatcher kind 12, after a screen it opened
 * returned OK; kind 7): once the plan is there again the sheet builds its views anew.
 */
class RechangeMainObserver(private val fragment: RechangeFragment, private val kind: Int) : Observer<PlanData?> {
    override fun onChanged(value: PlanData?) {
        if (value == null || fragment.view == null) return
        fragment.setupViews()
    }
}
