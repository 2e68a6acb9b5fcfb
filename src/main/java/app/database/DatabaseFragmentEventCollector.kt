/*
 * Acts on the fragment for each value its flows emit, using one collector per flow, where the
 * branch number fixed at construction decides how a value is cast and handled. Handlers read and
 * change state on the fragment and its search view model, such as the selected keywords, the
 * compare state and the pending job. They show snackbars or bottom sheets, or pass a result back
 * through fragment results and dismiss the dialog. After handling a value, several handlers set a
 * view model value to null.
 */
package app.database

import app.planner2.isPremium
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ui.actions2.ViewUtils
import app.ui.compose3.ComposeSupport
import app.ui.compose4.OnSearch as SearchEvent
import app.ui.compose4.SearchCleared
import app.ui.compose4.WinBackEvent
import app.ui.multipleproducts.MultipleProductsSelection
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseFragmentActions
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Handles the values of the flows collected by [DatabaseFragment]; [branch] selects
 * which flow's handler runs.
 */
class DatabaseFragmentEventCollector(
    private val fragment: DatabaseFragment,
    private val branch: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch casts value without checking, so a collector attached to a flow of another type
     * fails with ClassCastException on its first emission.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // Branch 0 receives (owner id, action) pairs, and actions tagged with another
                // owner's id are skipped.
                val (actionId, action) = value as Pair<String, DatabaseFragmentActions>
                if (actionId != fragment.ownerId) return
                when (action) {
                    is DatabaseFragmentActions.AddIngredientToList -> {
                        val meal = action.food
                        // The uid is the size of the selected keywords before insertion, e.g. 0
                        // for the first ingredient and 1 for the second. It is read from that list
                        // even when the meal goes into the cached favorites.
                        meal.uid = fragment.searchViewModel.selectedKeywords.size
                        // A random uniqueID tells apart two additions of the same food.
                        meal.uniqueID = UUID.randomUUID().toString()
                        (if (fragment.isFromTallariaAddButton()) fragment.cachedFavorites else fragment.searchViewModel.selectedKeywords).add(meal)
                        // This runs after the add, so the counter includes the new meal.
                        fragment.updateCompareCounter()
                    }

                    is DatabaseFragmentActions.Close -> fragment.dismiss()
                }
            }

            // Branches 1 and 2 handle a multiple-products selection the same way. Outside compare
            // mode they show a bottom sheet; in compare mode they return the food as a fragment
            // result under ADD_COMPARE_MEAL_ITEM and close the dialog. The branches differ only in
            // which view model value they set to null afterwards, and a null selection does
            // nothing.
            1 -> {
                val multipleProductsSelection = value as MultipleProductsSelection?
                System.out.println("showBottomsheetFromMutlipleProductsBottomsheet $multipleProductsSelection")
                if (multipleProductsSelection != null) {
                    if (!fragment.isComparingFoods()) {
                        fragment.showBottomSheetFromMutlipleProducts(
                            multipleProductsSelection.food,
                            false,
                            multipleProductsSelection.products,
                            null,
                            multipleProductsSelection,
                            false,
                            null,
                        )
                        fragment.searchViewModel.compareFoodsState.value = null
                    } else {
                        val bundle = Bundle()
                        // The cast throws before anything is put in the bundle if the food is not
                        // Serializable.
                        val serializable = multipleProductsSelection.food as Serializable
                        bundle.putSerializable("MEAL_ITEM_TO_COMPARE", serializable)
                        ComposeSupport.setFragmentResult(bundle, fragment, "ADD_COMPARE_MEAL_ITEM")
                        fragment.dialog?.dismiss()
                    }
                }
            }

            2 -> {
                val multipleProductsSelection = value as MultipleProductsSelection?
                System.out.println("showBottomsheetFromMutlipleProductsFragment $multipleProductsSelection")
                if (multipleProductsSelection != null) {
                    if (!fragment.isComparingFoods()) {
                        fragment.showBottomSheetFromMutlipleProducts(
                            multipleProductsSelection.food,
                            false,
                            multipleProductsSelection.products,
                            null,
                            multipleProductsSelection,
                            false,
                            null,
                        )
                        fragment.searchViewModel.shouldClearSearch.value = null
                    } else {
                        val bundle = Bundle()
                        val serializable = multipleProductsSelection.food as Serializable
                        bundle.putSerializable("MEAL_ITEM_TO_COMPARE", serializable)
                        ComposeSupport.setFragmentResult(bundle, fragment, "ADD_COMPARE_MEAL_ITEM")
                        fragment.dialog?.dismiss()
                    }
                }
            }

            3 -> {
                // Branch 3 shows a non-null string as a snackbar placed over the anchor view and
                // then sets the string flag to null. Null values are skipped. This branch needs
                // the fragment binding to exist.
                val str = value as String?
                if (str != null) {
                    ViewUtils.showSnackbar(
                        fragment,
                        fragment.binding!!.root,
                        str,
                        2131232784,
                        false,
                        null,
                        70,
                        fragment.binding!!.anchorView,
                    )
                    fragment.searchViewModel.setStringFlag(null)
                }
            }

            4 -> {
                // Branch 4 acts only on OnSearch events and ignores null and other WinBackEvent
                // kinds. It puts the search text back into the input, then sets the selected item
                // to SearchCleared.
                val selectedItem = value as WinBackEvent?
                if (selectedItem is SearchEvent) {
                    fragment.binding!!.searchInput.setText(selectedItem.text)
                    fragment.restoreSearchText(1)
                    fragment.searchViewModel.selectedMealItem = SearchCleared
                }
            }

            // Branch 5 receives a meal item to compare. The view model's emit coroutine starts on
            // IO, and the premium check below runs without waiting for it.
            5 -> {
                val mealItem = value as MealItem?
                if (mealItem != null) {
                    val searchviewModel = fragment.searchViewModel
                    searchviewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = searchviewModel.getEmitMealItemCoroutine(null),
                    )
                    val user = fragment.mUserViewModel!!
                    // Non-premium users who already have foods in the compare list get the premium
                    // prompt result instead of the item. Premium users, or users with an empty
                    // compare list, get the item under ADD_COMPARE_MEAL_ITEM. The dialog closes in
                    // both cases.
                    if (!user.isPremium() && !fragment.favoritesViewModel().compareFoods.isEmpty()) {
                        val bundle = Bundle()
                        bundle.putBoolean("COMPARE_FOOD_SHOW_PREMIUM_VIEW", true)
                        ComposeSupport.setFragmentResult(
                            bundle,
                            fragment,
                            "COMPARE_FOOD_SHOW_PREMIUM_VIEW"
                        )
                        fragment.dialog?.dismiss()
                    } else {
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "MEAL_ITEM_TO_COMPARE",
                            mealItem
                        )
                        ComposeSupport.setFragmentResult(
                            bundle,
                            fragment,
                            "ADD_COMPARE_MEAL_ITEM"
                        )
                        fragment.dialog?.dismiss()
                    }
                }
            }

            // Branch 6 does nothing on false. On true it starts a view model job on IO and a
            // fragment job on Main.
            6 -> {
                if (value as Boolean) {
                    val searchViewModel = fragment.searchViewModel
                    searchViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = searchViewModel.getMealPlanBlock2Component(null),
                    )
                    // A new CoroutineScope is not tied to the fragment's lifecycle, so closing the
                    // fragment does not cancel this job.
                    CoroutineScope(Dispatchers.Main).launch(
                        block = fragment.getJobRepository(null),
                    )
                }
            }

            // Branch 7 acts on any non-null value, true or false. It hides the keyboard, cancels
            // the pending job and launches the view model's emit-null coroutine in a new IO scope.
            7 -> {
                if ((value as Boolean?) != null) {
                    ViewUtils.hideKeyboard(fragment)
                    fragment.pendingJob?.cancel()
                    val searchViewModel = fragment.searchViewModel
                    CoroutineScope(Dispatchers.IO).launch(
                        block = searchViewModel.getEmitNullCoroutine(null),
                    )
                }
            }

            // Branch 8 accepts any Number, and only strictly positive values trigger snackbar
            // event 3, e.g. 0.5 does but 0 does not.
            8 -> {
                if ((value as Number).toDouble() > 0.0) {
                    fragment.snackbarCallback?.onEvent(3)
                }
            }

            else -> {
                // Any branch number other than 0 to 8 lands here. A non-null Boolean starts the
                // sync coroutine on IO and shows a fixed-text snackbar with no anchor.
                if ((value as Boolean?) != null) {
                    val searchViewModel = fragment.searchViewModel
                    searchViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = searchViewModel.getSyncCoroutine(null),
                    )
                    ViewUtils.showSnackbar(
                        fragment,
                        fragment.binding!!.root,
                        fragment.getString(2132018169),
                        2131232784,
                        false,
                        null,
                        null,
                        null,
                    )
                }
            }
        }
    }
}
