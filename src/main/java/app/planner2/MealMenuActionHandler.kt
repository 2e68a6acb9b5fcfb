/*
 * Handles a tap from a meal's popup menu, choosing what to do from the integer action given at
 * construction. Codes 0 to 4 open the add-item sheet with different search sources, and 5 to 9
 * copy, paste, repeat, clear or adjust the meal. Any other value saves the meal as a recipe. Copy,
 * paste, repeat, adjust servings and save as recipe first require the current user to be premium,
 * and otherwise open the paywall. The work is handed to the hosting PlanFragment2 and its planner
 * view model, which holds the copied meal between a copy and a later paste. Most paths close the
 * fragment's popups when they finish.
 */
package app.planner2

import android.os.Bundle
import android.util.Log
import android.view.View
import app.helpers.AppHelpers
import app.locale.SearchSource
import plan.ui.models.MealToCopy
import app.recipes.SaveRecipeBottomSheet
import app.meals.RepetitiveMealsFragment
import app.search.newLogItemSheet
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.nameWithValidations
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * Implements (View) -> Unit so an instance can be passed directly as a click handler. Meal,
 * fragment and action are fixed for the life of the instance.
 */
class MealMenuActionHandler(
    val meal: Meal,
    val fragment: PlanFragment2,
    val action: Int,
) : (View) -> Unit {

    /**
     * Takes the same three values with the fragment first and only reorders them into the primary
     * constructor.
     */
    constructor(fragment: PlanFragment2, meal: Meal, action: Int) : this(meal, fragment, action)

    override fun invoke(view: View) {
        // Action codes are matched literally, so any value outside 0 to 9, including a negative
        // one, falls into the save-as-recipe branch.
        when (action) {
            // Add items: "for you" list
            0 -> {
                // Actions 0 to 4 differ only in the analytics label and the SearchSource. For
                // example, action 3 logs "scan" and opens the sheet with SCANNER. Popups are
                // dismissed before the sheet is shown.
                fragment.dismissPopups()
                fragment.draletoAnalyticsManager.logTapAddBottomSheetLongPress("for you")
                val source = SearchSource.FOR_YOU
                newLogItemSheet(
                    meal = meal,
                    source = source
                ).show(fragment.parentFragmentManager, "")
            }

            // Add items: own list
            1 -> {
                fragment.dismissPopups()
                fragment.draletoAnalyticsManager.logTapAddBottomSheetLongPress("list")
                val source = SearchSource.TALLARIA
                newLogItemSheet(
                    meal = meal,
                    source = source
                ).show(fragment.parentFragmentManager, "")
            }

            // Add items: database search
            2 -> {
                fragment.dismissPopups()
                fragment.draletoAnalyticsManager.logTapAddBottomSheetLongPress("search")
                val source = SearchSource.SEARCH_DATABASE
                newLogItemSheet(
                    meal = meal,
                    source = source
                ).show(fragment.parentFragmentManager, "")
            }

            // Add items: scanner
            3 -> {
                fragment.dismissPopups()
                fragment.draletoAnalyticsManager.logTapAddBottomSheetLongPress("scan")
                val source = SearchSource.SCANNER
                newLogItemSheet(
                    meal = meal,
                    source = source
                ).show(fragment.parentFragmentManager, "")
            }

            // Add items: voice
            4 -> {
                fragment.dismissPopups()
                fragment.draletoAnalyticsManager.logTapAddBottomSheetLongPress("voice")
                val source = SearchSource.TALLARIA_VOICE
                newLogItemSheet(
                    meal = meal,
                    source = source
                ).show(fragment.parentFragmentManager, "")
            }

            // Copy meal
            5 -> {
                Log.d("MenuAction", "Copy Meal Clicked. Meal ID: ${meal.uid}")
                // The !! on getCurrentUser throws if no user is loaded. The same premium gate
                // guards actions 5, 6, 7, 9 and the recipe branch.
                if (fragment.getCurrentUser()!!.isPremium()) {
                    val mealID = meal.uid
                    fragment.getPlannerViewModel().prepareMealCopy()
                    // The copy source is the meal in the current daily record whose mealTypeModel
                    // id matches this meal's, not the menu's own meal object.
                    // dailyRecordLive.value!! throws if no record is loaded. When no type matches,
                    // mealToCopy is left as it was and no snackbar appears.
                    AppHelpers.mealIterator(fragment.getPlannerViewModel().dailyRecordLive.value!!)
                        .asSequence()
                        .firstOrNull { it.mealTypeModel.id == meal.mealTypeModel.id }?.let {
                            // The copied state holds both the fetched item list and the meal
                            // itself. Action 6 checks it through the same view model.
                            fragment.getPlannerViewModel().mealToCopy = MealToCopy(
                                it.fetchMealItems(),
                                it
                            )
                            ViewUtils.showSnackbar(
                                fragment = fragment,
                                view = fragment.binding!!.root,
                                message = fragment.getString(R.string.meal_copied_successfully),
                                iconResId = R.drawable.copy_2,
                            )
                        }
                } else {
                    // The callback handed to the paywall emits the COPY_MEAL trigger through the
                    // main view model once premium is granted.
                    ViewUtils.showPaywall(
                        fragmentHost = fragment,
                        onPremiumGranted = { fragment.getMainViewModel().emitPaywallTrigger(FeatureType.COPY_MEAL) },
                        requiredFeature = "COPY_MEAL",
                    )
                }
                // Runs on both the premium path and the paywall path, after the snackbar or
                // paywall has been requested.
                fragment.dismissPopups()
            }

            // Paste meal
            6 -> {
                val mealID = meal.uid
                Log.d("MenuAction", "Paste Meal Clicked. Meal ID: ${meal.uid}")
                if (fragment.getCurrentUser()!!.isPremium()) {
                    // Step 1: Check if the list is empty
                    if (meal.fetchMealItems().isEmpty()) {
                        // Meal is empty, check what's in the clipboard
                        fragment.draletoAnalyticsManager.analyticsLogger()
                            .logEvent(Bundle(), "pasteMeal")
                        // The pasteMeal event is logged even when nothing has been copied. In that
                        // case the empty meal is left unchanged and no feedback is shown.
                        if (fragment.getPlannerViewModel().mealToCopy != null) {
                            fragment.pasteCopiedMeal(mealID, false)
                        }

                    } else {
                        // Step 2: Meal is not empty, show a confirmation dialog
                        val alertDialogData = AlertDialogObject(
                            message = fragment.getString(R.string.paste_meal_warning),
                            message2 = "",
                            mainButton = fragment.getString(R.string.yes_paste),
                            secondaryButton = fragment.getString(R.string.no_cancel),
                            mainAction = AppDataRepository(fragment, meal, 0),
                            cancelAction = AppDataRepository(fragment, meal, 1)
                        )

                        // A non-empty meal is not pasted here. The user's choice goes to the
                        // AppDataRepository objects set as mainAction (code 0) and cancelAction
                        // (code 1), both bound to this meal.
                        ViewUtils.showAlertDialog(
                            fragment = fragment,
                            alertDialog = alertDialogData
                        )
                    }
                } else {
                    ViewUtils.showPaywall(
                        fragmentHost = fragment,
                        onPremiumGranted = {
                            fragment.getMainViewModel()
                                .emitPaywallTrigger(FeatureType.PASTE_MEAL)},
                        requiredFeature = "COPY_MEAL",
                    )
                }
                fragment.dismissPopups()
            }

            // Repeat meal
            7 -> {
                Log.d("MenuAction", "Repeat Meal Clicked. Meal ID: ${meal.uid}")
                if (fragment.getCurrentUser()!!.isPremium()) {
                    // The repeat sheet learns which meal to use only from its uid under
                    // REPETITIVE_MEAL_ID. It starts with an empty selection list.
                    val args = Bundle()
                    val bottomSheetDialog = RepetitiveMealsFragment()
                    args.putInt("REPETITIVE_MEAL_ID", meal.uid)
                    bottomSheetDialog.arguments = args
                    bottomSheetDialog.selectedItems = ArrayList()
                    bottomSheetDialog.show(fragment.parentFragmentManager, "")
                } else {
                    ViewUtils.showPaywall(
                        fragmentHost = fragment,
                        onPremiumGranted = { fragment.getMainViewModel().emitPaywallTrigger(FeatureType.REPEAT_MEAL) },
                        requiredFeature = "REPEAT_MEAL",
                    )
                }
                fragment.dismissPopups()
            }

            // Clear meal
            8 -> {
                Log.d("MenuAction", "Clear Meal Clicked. Meal ID: ${meal.uid}")
                // Clearing needs no premium status and asks for no confirmation. The view model
                // receives the menu's meal object directly.
                fragment.getPlannerViewModel()
                    .clearMeal(meal)
                fragment.dismissPopups()
            }

            // Adjust servings
            9 -> {
                Log.d("MenuAction", "Adjust Servings Clicked. Meal ID: ${meal.uid}")
                // markAsProcessing is called before the premium check, so it runs for free users
                // and on the empty-meal path as well.
                fragment.getPlannerViewModel().markAsProcessing()
                if (fragment.getCurrentUser()!!.isPremium()) {
                    // Items come from the daily record's meal of the same type, and the !! after
                    // firstOrNull throws if the record has no such meal. Only RegularItem entries
                    // not yet eaten count. For example, a meal whose two regular items are both
                    // eaten yields an empty list.
                    val mFoodItems = AppHelpers.mealIterator(fragment.getPlannerViewModel().dailyRecordLive.value!!)
                        .asSequence()
                        .firstOrNull { it.mealTypeModel.id == meal.mealTypeModel.id }!!
                        .fetchMealItems()
                        .filterIsInstance<RegularItem>()
                        .filter {
                            !it.isEaten()
                        }

                    if (mFoodItems.isEmpty()) {
                        ViewUtils.showMessage(
                            fragment,
                            fragment.getString(R.string.add_at_least_one_food)
                        )
                        // Returning here skips the dismissPopups call at the end of this branch.
                        return
                    } else {
                        fragment.draletoAnalyticsManager.logEvent("adjustMeal")
                        // This handler only checks that at least one uneaten regular item exists.
                        // The fragment performs the adjustment itself.
                        fragment.onAdjustServingsClicked()
                    }
                } else {
                    // This paywall call uses the fragment-and-source overload, with no
                    // premium-granted callback, unlike the other gated actions.
                    ViewUtils.showPaywall(
                        fragment = fragment,
                        source = "ADJUST_SERVINGS",
                    )
                }
                fragment.dismissPopups()
            }

            else -> { // Save as recipe
                Log.d("MenuAction", "Save in Recipes Clicked. Meal ID: ${meal.uid}")
                if (fragment.getCurrentUser()!!.isPremium()) {
                    fragment.draletoAnalyticsManager.analyticsLogger()
                        .logEvent(Bundle(), "saveMeal")
                    // mItems becomes a warning text naming every quick item, or stays empty when
                    // there are none. A non-empty value blocks saving and shows a dialog instead.
                    val mItems: String =
                        if (meal.quickItems.isNotEmpty()) {
                            var name = ""
                            // Names are joined with ", " except the last two, which are joined
                            // with " y ". Three items A, B, C give "A, B y C"; two give "A y B";
                            // one gives "A".
                            meal.quickItems.forEachIndexed { index, it ->
                                name += if (index == meal.quickItems.size - 1)
                                    it.nameWithValidations(fragment.requireContext())
                                else if (index == meal.quickItems.size - 2)
                                    it.nameWithValidations(fragment.requireContext()) + " y "
                                else "${it.nameWithValidations(fragment.requireContext())}, "
                            }
                            // The joined names are passed as the format argument of the warning
                            // string resource.
                            fragment.getString(R.string.you_have_no_save_recipes_warning_quick_item, name)
                        } else {
                            ""
                        }

                    if (mItems.isNotEmpty()) {
                        if (mItems.isNotEmpty()) {
                            // The warning dialog shows a second button and uses an
                            // AppDataRepository with code 2 as its cancel action.
                            val message =
                                AlertDialogObject(
                                    message = fragment.getString(R.string.warning),
                                    message2 = mItems,
                                    mainButton = fragment.getString(R.string.accept),
                                    cancelAction = AppDataRepository(fragment, meal, 2),
                                    show2ndButton = true,
                                )
                            ViewUtils.showAlertDialog(
                                fragment = fragment,
                                alertDialog = message
                            )
                        }
                    } else {
                        val args = Bundle()
                        // With no quick items, the list from
                        // getFoodsAndPlannerFoodsAndRecipesLikeFoods is passed as a serializable
                        // argument under MEAL_ITEMS_FROM_PLANNER to the save-recipe sheet.
                        val mItemsArrayList = meal.getFoodsAndPlannerFoodsAndRecipesLikeFoods()
                        args.putSerializable("MEAL_ITEMS_FROM_PLANNER", mItemsArrayList)
                        val mBottomSheetAddFoodOptions = SaveRecipeBottomSheet()
                        val args2 = Bundle()
                        args2.putSerializable("RECIPE_CUSTOM_ITEM", null)
                        mBottomSheetAddFoodOptions.arguments = args2
                        mBottomSheetAddFoodOptions.arguments = args
                        mBottomSheetAddFoodOptions.show(fragment.parentFragmentManager, "")
                    }
                } else {
                    ViewUtils.showPaywall(
                        fragmentHost = fragment,
                        onPremiumGranted = { fragment.getMainViewModel().emitPaywallTrigger(FeatureType.SAVE_AS_RECIPE) },
                        requiredFeature = "SAVE_AS_RECIPE",
                    )
                }
                // Runs after the dialog, the sheet or the paywall has been requested.
                fragment.dismissPopups()
            }
        }
    }
}
