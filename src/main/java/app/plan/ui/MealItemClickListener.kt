/*
 * Forwards a tap on a meal item to the adapter's fragment as ActionListener.onMealItemClick with
 * the item's mealItem. Every kind value, including values other than 0 to 2, takes the same path.
 */
package app.plan.ui

import android.view.View

import actions.ActionListener

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter

class MealItemClickListener(
    val fragment: PlanAdapter,
    val item: MealItemAdapter,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (fragment.fragment as ActionListener?)?.onMealItemClick(item.mealItem)
            1 -> (fragment.fragment as ActionListener?)?.onMealItemClick(item.mealItem)
            2 -> (fragment.fragment as ActionListener?)?.onMealItemClick(item.mealItem)
            else -> (fragment.fragment as ActionListener?)?.onMealItemClick(item.mealItem)
        }
    }

}
