package app.ui.meals

import android.os.Bundle
import app.ui.compose2.openPayWall
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CompareFood
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodFragment

/**
 * The results the food comparison screen listens for, one kind per request key:
 * 0 COMPARE_FOOD_SHOW_PREMIUM_VIEW opens the paywall (a free user asked for more foods);
 * 1 COMPARE_FOOD_UPDATE_PREMIUM redraws the lists once the user became premium;
 * 2 ADD_COMPARE_MEAL_ITEM adds the item chosen in the database sheet (MEAL_ITEM_TO_COMPARE);
 * 3 COMPARE_FOOD_CALCULATE_SIZE redraws the lists after the foods were set to the size asked for;
 * 4 COMPARE_FOOD_UPDATED puts the item edited in its description sheet in place of its old copy.
 */
class ResultListener(
    private val fragment: CompareFoodFragment,
    private val kind: Int
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        val planViewModel = fragment.mPlanViewmodel
        when (kind) {
            0 -> {
                if (result.getBoolean("COMPARE_FOOD_SHOW_PREMIUM_VIEW", false)) {
                    openPayWall(fragment, fragment.requireContext())
                }
            }
            1 -> {
                if (result.getBoolean("COMPARE_FOOD_UPDATE_PREMIUM", false)) {
                    fragment.setupViews()
                }
            }
            2 -> {
                val item = result.getSerializable("MEAL_ITEM_TO_COMPARE") as? MealItem ?: return
                // The comparison's serving picker lists a food's custom servings (CompareFoodAdapter); a food
                // found by the search carries its servings only, and takes them as its custom ones.
                (item as? Food)?.takeIf { it.servingsCustom.isEmpty() }?.let { it.servingsCustom = it.servings.map { serving -> serving.copy() } }
                planViewModel.compareFoods.add(CompareFood(item))
                refreshLists()
                // The new food is the last column, just before the add button.
                fragment.headerCompareFoodLayoutManager.scrollToPosition(planViewModel.compareFoods.size)
                fragment.bodyCompareFoodLayoutManager.scrollToPosition(planViewModel.compareFoods.size)
            }
            3 -> {
                planViewModel.recalculateCompareFoods()
                refreshLists()
            }
            else -> {
                val item = result.getSerializable("COMPARE_FOOD_UPDATED") as? MealItem ?: return
                // The edited copy replaces the compared food with the same unique id.
                val index = planViewModel.compareFoods.indexOfFirst { (it as? CompareFood)?.mealItem?.uniqueID == item.uniqueID }
                if (index >= 0) {
                    planViewModel.compareFoods[index] = CompareFood(item)
                    planViewModel.recalculateCompareFoods()
                    refreshLists()
                }
            }
        }
    }

    /** Both lists show the foods of the comparison again, with fresh highlights. */
    private fun refreshLists() {
        val compareFoods = fragment.mPlanViewmodel.compareFoods
        fragment.compareFoodsAdapter.setItems(compareFoods)
        fragment.compareFoodsHeaderAdapter.setItemsWithAddButton(compareFoods)
    }
}
