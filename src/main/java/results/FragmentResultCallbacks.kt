package results

import android.os.Bundle
import android.view.View
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Fragment-result listeners of the plan's screens, chosen by kind. For the text/voice results
 * screen (TallariaResultsFragment): 0 a confirmed test insert logs the results now, 1 an edited
 * item and 2 a deleted result re-check whether anything is left to log, 3 a purchase made from the
 * paywall retries the log. For the plan (PlanFragment): 13 switches the main screen to the food
 * database tab. For the recipes tab: 24 takes the close signal of a screen it opened
 * (CALLBACK_CLOSE_FRAGMENT); it needs no target, and taking it keeps the signal from reaching a
 * listener registered later.
 */
class FragmentResultCallbacks(
    private val target: Any,
    private val kind: Int
) : (String, Bundle) -> Unit {

    /** A listener that needs no target (kind 24). */
    constructor(kind: Int) : this(Unit, kind)

    override fun invoke(requestKey: String, result: Bundle) {
        when (kind) {
            0, 3 -> (target as TallariaResultsFragment).insertMealItems()
            1, 2 -> (target as TallariaResultsFragment).updateEnabledState()
            24 -> android.util.Log.d("FragmentResult", "$requestKey taken")
            13 -> {
                val fragment = target as PlanFragment
                // Without the main screen's bottom bar (another host) nothing happens.
                fragment.activity?.findViewById<View>(R.id.bottom_navigation)
                    ?.let { it as? BottomNavigationView }
                    ?.selectedItemId = R.id.databaseRootFragment
            }
        }
    }
}
