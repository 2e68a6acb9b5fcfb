package listeners

import android.view.View
import app.ui.meals.CompareFoodViewHolder
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CompareFood

/**
 * Taps on a compared food's row, by kind. Kind 11 (the row's picture) opens the food's or the
 * recipe's description sheet from the comparison screen.
 */
class CompareFoodClickListener(
    private val holder: CompareFoodViewHolder,
    private val compareFood: CompareFood,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            11 -> when (val item = compareFood.mealItem) {
                is Food -> holder.itemListener.showFoodDescription(item)
                is Recipe -> holder.itemListener.showRecipeDescription(item)
                else -> Unit
            }
            // No other kind is used by the comparison rows.
            else -> Unit
        }
    }
}
