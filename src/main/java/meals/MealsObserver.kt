package meals

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment

/**
 * The number-of-meals sheet's plan observer (DispatchingCallback's activity-result default kind,
 * kind 2): once the plan was read again after the screen it opened returned, the sheet loads its
 * days and meals anew.
 */
class MealsObserver(private val fragment: NumberOfMealsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == null || fragment.view == null) return
        fragment.loadCompleteData()
    }
}
