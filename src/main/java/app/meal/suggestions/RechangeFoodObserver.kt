package app.meal.suggestions

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import ui.planTab.rechange.RechangeFoodFragment

/**
 * A suggested food page's plan observer (CallbackDispatcher kind 28, after a screen it opened
 * returned OK; kind 1): once the plan is there again the page builds its views anew.
 */
class RechangeFoodObserver(private val fragment: RechangeFoodFragment, private val kind: Int) : Observer<PlanData?> {
    override fun onChanged(value: PlanData?) {
        if (value == null || fragment.view == null) return
        fragment.setupViews()
    }
}
