package Fg

import androidx.compose.runtime.Composer
import com.facebook.appevents.AppUtils

/**
 * Restart block of the plan's meal plan button (AppUtils.mealPlanButton), built as (listener,
 * $changed, kind): kinds 0 (the button hidden) and 1 (drawn) both run the button again with the listener
 * and its own $changed flags with the force bit set.
 */
class a0_2(
    private val listener: Dg.u_2,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = T0.t_2.K(changed or 1)
        when (kind) {
            0, 1 -> AppUtils.mealPlanButton(listener, composer, flags)
            else -> throw IllegalArgumentException("No restart block of kind $kind")
        }
    }
}
