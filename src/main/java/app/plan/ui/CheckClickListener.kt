/*
 * Toggles a plan meal item's eaten state when its check box is tapped. The constructor's kind
 * picks the model type that item.mealItem is cast to: 0 is Food, 1 is PlannerFood, 2 is QuickItem
 * and any other value is Recipe. Each branch sets the check box, flips isEaten on that model and
 * then reports the item and its header's meal to the adapter's fragment through
 * ActionListener.onCheckChanged.
 */
package app.plan.ui

import android.view.View

import app.common.AppUtils
import actions.ActionListener

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter

/**
 * kind must match the runtime type of item.mealItem. The `as` casts throw ClassCastException on a
 * mismatch, and `!!` throws when mealItem is null.
 */
class CheckClickListener(
    val item: MealItemAdapter,
    val holder: MealItemViewHolder2,
    val fragment: PlanAdapter,
    val mealWithHeader: HeaderMeal,
    val kind: Int
) : View.OnClickListener {

    /** The header of the meal the item belongs to ([mealWithHeader]). */
    val meal: HeaderMeal get() = mealWithHeader

    override fun onClick(v: View) {
       // Each branch reads the current flag, so one tap always inverts it. For example, an eaten
       // Food gets an unchecked box and isEaten = false, and only then is the listener told, so it
       // sees the new value.
       when (kind) {
            0 -> {
                // If the adapter's fragment is null, the safe call skips the callback. A non-null
                // fragment that is not an ActionListener makes the `as ActionListener?` cast
                // throw.
                if ((item.mealItem!! as com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food).isEaten) {
                    holder.binding.checkBox.isChecked = false
                    (item.mealItem as Food).isEaten = false
                    (fragment.fragment as ActionListener?)?.onCheckChanged(item, meal.meal)
                } else {
                    holder.binding.checkBox.isChecked = true
                    (item.mealItem as Food).isEaten = true
                    (fragment.fragment as ActionListener?)?.onCheckChanged(item, meal.meal)
                }
            }

            1 -> {
                if ((item.mealItem!! as com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood).isEaten) {
                    holder.binding.checkBox.isChecked = false
                    (item.mealItem as PlannerFood).isEaten = false
                    (fragment.fragment as ActionListener?)?.onCheckChanged(item, meal.meal)
                } else {
                    holder.binding.checkBox.isChecked = true
                    (item.mealItem as PlannerFood).isEaten = true
                    (fragment.fragment as ActionListener?)?.onCheckChanged(item, meal.meal)
                }
            }
            2 -> {
                if((item.mealItem!! as com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem).isEaten){
                    holder.binding.checkBox.isChecked = false
                    (item.mealItem as QuickItem).isEaten = false
                    (fragment.fragment as ActionListener?)?.onCheckChanged(item, meal.meal)
                }
                else{
                    holder.binding.checkBox.isChecked = true
                    (item.mealItem as QuickItem).isEaten = true
                    (fragment.fragment as ActionListener?)?.onCheckChanged(item, meal.meal)
                }
            }
            else -> {
                // Prints the recipe's eaten flag, formatted by AppUtils.formatBoolean, before it
                // is toggled.
                println(AppUtils.formatBoolean("mealitem recipes eaten ", (item.mealItem!! as com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe).isEaten))
                if((item.mealItem!! as Recipe).isEaten){
                    holder.binding.checkBox.isChecked = false
                    (item.mealItem as Recipe).isEaten = false
                    (fragment.fragment as ActionListener?)?.onCheckChanged(item, meal.meal)
                }
                else{
                    holder.binding.checkBox.isChecked = true
                    (item.mealItem as Recipe).isEaten = true
                    (fragment.fragment as ActionListener?)?.onCheckChanged(item, meal.meal)
                }
            }
        }

    }

}
