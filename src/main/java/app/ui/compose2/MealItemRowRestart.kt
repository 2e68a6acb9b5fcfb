/*
 * Re-runs the meal item row when Compose restarts its group, replaying the four captured arguments
 * with the composer it is handed.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import app.calendar.week.MealItemRow
import app.ui.callbacks2.CallbackDispatcher
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The restart block of [MealItemRow]: runs the row again with the same arguments. */
class MealItemRowRestart(
    private val mealItem: MealItem,
    private val user: User,
    private val hideDivider: Boolean,
    private val callback: CallbackDispatcher?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored; bit 0 is set on the captured mask before T0.t_2.K gets
        // it, so 6 becomes 7.
        MealItemRow(mealItem, user, hideDivider, callback, composer, T0.t_2.K(changed or 1))
    }
}
