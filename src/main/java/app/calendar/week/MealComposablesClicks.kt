package app.calendar.week

import app.ui.callbacks2.CallbackDispatcher
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

/**
 * The remembered click of the template screens' buttons: SectionWithDivider's button ([kind] 1)
 * and IconTextRow's row ([kind] 0) run the callback their screen passed; nothing without one.
 */
class ActionClick(private val callback: (() -> Any?)?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}

/**
 * The click of a meal item row in the shared template: the row's callback gets the tapped
 * [mealItem]. [kind] 1 is the compact row (quick items and other types), 0 the full row.
 */
class MealItemClick(private val callback: CallbackDispatcher?, private val mealItem: MealItem, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback?.invoke(mealItem)
    }
}
