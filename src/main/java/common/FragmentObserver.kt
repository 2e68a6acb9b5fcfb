package common

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialCreateAccountSignInOptionsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import plansettings.PlanSettingsFragment

/**
 * One-shot observers of the screens DispatchingCallback returns to: kind 11 hands the plan read
 * again to the plan settings screen; kind 12 is the Google registration's answer on the sign-in
 * options screen, where a failure lets the user choose again (the sign-in view model carries a
 * success on).
 */
class FragmentObserver(private val fragment: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            11 -> (fragment as PlanSettingsFragment).showPlan(value as PlanData?)
            else -> {
                val options = fragment as InitialCreateAccountSignInOptionsFragment
                if (value is Response.Error) options.setButtonsEnabled(true)
            }
        }
    }
}
