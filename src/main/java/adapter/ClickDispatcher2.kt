package adapter

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import app.checkin.CheckInItemViewHolder
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.MealItemFullScreenPhotoActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInDataToCompare
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderFilter
import recipes.adapter.HeaderViewHolder2
import recipes.adapter.RecipesAdapter

/**
 * Row clicks of the list adapters, each with the row's owner ([owner]: an adapter or a view holder)
 * and its item; [kind] picks the action:
 *   - 7: the check box of a check-in to compare; the item follows the box's state
 *   - 8: the photo of a check-in; opens the first photo full screen
 *   - 22: "back to recommended" of the recipes tab's filter header; the "for you" list takes the
 *     recommended filter again and reloads
 *   - 23: the title row of the "for you" recipes; opens the sort menu under it
 *   - 24: a recipe row of the recipes tab; opens the recipe sheet
 *   - 6: the menu button of a food row of a recipe's foods (MultiViewAdapter); the sheet opens the food's menu
 *   - 9: an exercise row of the exercise search (MultiViewAdapter); its click listener takes the exercise
 */
class ClickDispatcher2(val owner: Any, val item: Any?, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            7 -> {
                // The check state lives on the item, so a recycled row shows it again on bind.
                (item as CheckInDataToCompare).isChecked = (view as CheckBox).isChecked
                // The picker keeps the selection it compares (IxreFenFragment.selectedItems).
                ((owner as app.checkin.IxreFenViewHolder).parentAdapter.callback as compare.CheckInsCompareCallbacks).toggleSelection(item.checkInData)
            }
            8 -> {
                val holder = owner as CheckInItemViewHolder
                val url = (item as CheckInData).weightData?.images?.firstOrNull() ?: return
                val context = holder.adapter.context
                val intent = Intent(context, MealItemFullScreenPhotoActivity::class.java)
                intent.putExtra("ARGS_URL", url)
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            22 -> {
                val adapter = owner as RecipesAdapter
                val fragment = adapter.fragment
                if (!fragment.isAdded) return
                // With no recommended filter kept, updateFilterHeaders builds it again.
                adapter.recipesViewModel.filterData = (item as HeaderFilter).mRecommendedFilter
                fragment.updateFilterHeaders(true)
            }
            23 -> {
                val fragment = (owner as HeaderViewHolder2).getOwner().fragment
                if (!fragment.isAdded) return
                fragment.showSortPopup(view)
            }
            24 -> {
                val fragment = (owner as RecipesAdapter).fragment
                if (!fragment.isAdded) return
                fragment.openRecipeBottomSheet(item as Recipe)
            }
            6 -> {
                // The menu button of a food row of a recipe's foods (MultiViewAdapter, mode 1).
                val holder = owner as app.teams.adapter.SimpleItemViewHolder
                (holder.listener as fooditems.FoodItemCallbacks).onFoodMenuClicked(item as com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food, view)
            }
            9 -> {
                // An exercise row of the exercise search list (MultiViewAdapter, mode 2).
                val adapter = owner as MultiViewAdapter
                (adapter.config as listeners.ExerciseClickListener).onExerciseClicked(item as com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu)
            }
            else -> throw IllegalArgumentException("ClickDispatcher2 has no action of kind $kind")
        }
    }
}
