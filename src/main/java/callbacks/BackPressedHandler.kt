package callbacks

import androidx.activity.OnBackPressedCallback
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment

/**
 * Back on a screen that must check its input before leaving. Kind 18, the meals-per-day sheet:
 * back does what its close button does (the percentages are checked, saved and the sheet left).
 */
class BackPressedHandler(
    private val target: Any,
    private val kind: Int,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            18 -> (target as NumberOfMealsFragment).validateMealProportions()
        }
    }
}
