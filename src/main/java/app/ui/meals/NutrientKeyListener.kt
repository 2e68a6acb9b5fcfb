package app.ui.meals

import android.view.KeyEvent
import android.view.View
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem

/**
 * The Enter key in one number field of a compared food: the holder recomputes the food's number
 * of servings from the value typed. kind names the field; food rows use 14-19 and 0-3, recipe rows
 * 4-13 (quantity 14/4, calories 15/5, proteins 16/6, carbs 17/7, fats 18/8, sodium or salt 19/9,
 * fiber 0/10, sugars 1/11, saturated fat 2/12, trans fat 3/13).
 */
class NutrientKeyListener(
    private val holder: CompareFoodViewHolder,
    private val mealItem: MealItem,
    private val kind: Int
) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        when (kind) {
            14, 4 -> return holder.onQuantityKey(mealItem, keyCode, event)
            15, 5 -> holder.onCaloriesKey(mealItem, keyCode, event)
            16, 6 -> holder.onProteinsKey(mealItem, keyCode, event)
            17, 7 -> holder.onCarbsKey(mealItem, keyCode, event)
            18, 8 -> holder.onFatsKey(mealItem, keyCode, event)
            19, 9 -> holder.onSodiumKey(mealItem, keyCode, event)
            0, 10 -> holder.onFiberKey(mealItem, keyCode, event)
            1, 11 -> holder.onSugarsKey(mealItem, keyCode, event)
            2, 12 -> holder.onSatFatsKey(mealItem, keyCode, event)
            else -> holder.onTransFatKey(mealItem, keyCode, event)
        }
        // Other keys keep their normal handling; Enter was handled by the holder.
        return keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
    }
}
