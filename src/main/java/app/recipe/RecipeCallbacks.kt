/*
 * Routes every callback the recipe description sheet hands out through one Function1, where the
 * integer id fixed at construction picks the branch and decides what type the untyped argument is
 * cast to. Most intent branches notify the owner and hand the intent to its launcher. The serving
 * branches (9, 10, 11, 15) follow a fixed order: mutate the serving fields on the owner's
 * recipeItem, rebuild the UI state from that item with buildUiState, overwrite selected fields
 * with copy, then push it with updateUiState. Some branches create further RecipeCallbacks (ids 22
 * and 25), so ids are wired to one another and must stay stable.
 */
package app.recipe

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMealItemMenu
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.ChangeMacroValueData
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeIngredientUiState
import app.food.viewmodel.FoodDescriptionSheet
import app.util2.HelperFunctions
import app.locale.NutritionNames
import observers.observeLiveData
import app.ui.actions2.SerializationUtils
import helpers.isFirstFavoritesRequest
import helpers.isRequestCenter
import helpers.openPremiumFeature
import helpers.setSharePreferencesIsSomeTime
import helpers.showCreateAccountDialog
import helpers.showFavoritesMenuItem
import helpers.showSnackbarRelativeLayout
import numbers.formatAmount
import numbers.isNumeric
import numbers.roundDecimals
import app.recipereview.RecipeReviewDialog as RecipeReviewSheet
import parsing.cleanServingName
import parsing.endsWithSlash
import utils.showMealItemMenu

/**
 * Each instance serves exactly one id; passing an argument of a type other than the one its branch
 * casts to throws a ClassCastException at the cast.
 */
internal class RecipeCallbacks(val owner: RecipeDescriptionBottomSheet, val id: Int) :
    Function1<Any?, Unit> {
    /**
     * Ids with no branch of their own fall into the else branch, which treats the argument as an
     * Intent.
     */
    override fun invoke(p1: Any?) {
        val r = owner
        when (id) {
            // Branches 0, 1, 3, 4, 22, 23, 24, 26, 27 and else are identical: the owner's
            // onLaunchRequested runs before the intent is launched, and the launch passes no
            // options.
            0 -> {
                val it = p1 as Intent
                r.onLaunchRequested()
                r.launcher.launch(it, null)
            }

            1 -> {
                val it = p1 as Intent
                r.onLaunchRequested()
                r.launcher.launch(it, null)
            }

            2 -> {
                // Nullable cast: a null recipe is ignored and the plan view model is left
                // untouched.
                val recipe = p1 as Recipe?
                if (recipe != null) {
                    r.getMPlanViewmodel().updateRecipe(recipe)
                }
            }

            3 -> {
                val it = p1 as Intent
                r.onLaunchRequested()
                r.launcher.launch(it, null)
            }

            4 -> {
                val it = p1 as Intent
                r.onLaunchRequested()
                r.launcher.launch(it, null)
            }

            5 -> {
                val ri = p1 as RecipeIngredientUiState
                // Locked recipes open the premium flow instead, with callback 22 so any Intent it
                // returns is launched like the other intent branches; the ingredient sheet is not
                // shown.
                if (!r.isRecipeUnlocked) {
                    r.openPremiumFeature(onIntent = RecipeCallbacks(r, 22), source = "RECIPE_DETAIL")
                    return
                }

                // Ingredients without a food item do nothing.
                val food = ri.food ?: return

                val i = FoodDescriptionSheet.newInstance()
                // The food is tagged with the current recipe's uid before it is serialized, so the
                // sheet receives an ingredient tied to this recipe.
                food.recipeUID = r.recipeItem.uid
                // Safe call: if the new instance has no arguments bundle, none of these flags or
                // the meal item are set.
                i.arguments?.apply {
                    putBoolean("actualizarAlimento", true)
                    putSerializable("MEAL_ITEM", SerializationUtils.toSerializable(food))
                    putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
                    putBoolean("ARGS_IS_INGREDIENT", true)
                }

                i.show(r.parentFragmentManager, "TAG_FOOD_DESCRIPTION")
            }

            6 -> {
                val ri = p1 as RecipeIngredientUiState
                Log.d("DeleteIngredient", "ingredient=${ri.name}")
                // Same null guard as case 5; the deletion is reported with the source "swipe".
                val food = ri.food ?: return
                r.deleteIngredient(food, "swipe")
            }

            7 -> {
                // Non-null cast, unlike case 2: a null recipe fails here instead of being skipped.
                val recipe = p1 as Recipe
                RecipeReviewSheet().apply {
                    arguments = Bundle().apply {
                        putSerializable("ARGS_RECIPE", recipe)
                    }
                }.also { sheet ->
                    sheet.show(r.parentFragmentManager, "TAG_RECIPE_REVIEW")
                }
            }

            8 -> {
                val view = p1 as View
                // One popup entry per meal of the day, each wired to callback 25, which expects an
                // Int that it matches against mealTypeModel.id.
                val popMenu = arrayListOf<PopupMealItemMenu>()
                r.mealsOfDay.forEach { meal ->
                    popMenu.add(
                        PopupMealItemMenu(
                            meal.mealTypeModel.id,
                            meal.mealTypeModel.fetchMealNameWithSelectedLanguage(
                                r.requireContext(),
                                r.getMUserViewModel()!!
                            ),
                            R.drawable.ic_utensils,
                            RecipeCallbacks(r, 25)
                        )
                    )
                }

                // Requires selectedMeal with a mealTypeModel, a user view model, and non-null
                // Boolean values in isRepetitiveDisabled and premiumLive; the last flag is the
                // inverse of premium.
                r.showMealItemMenu(
                    r.requireContext(),
                    popMenu,
                    r.selectedMeal?.mealTypeModel!!.id,
                    view,
                    RecipeMealCallbacks(r, 0),
                    r.recipeItem,
                    r.isRepetitiveDisabled.value as Boolean,
                    !(r.getFavoritesViewModel().premiumLive.value as Boolean)
                )
            }

            9 -> {
                val s = p1 as String
                // indexOf is a substring test against servingLabel, not an equality test; a label
                // not found there aborts.
                if (r.servingLabel.indexOf(s) == -1) return
                val recipe = r.recipeItem
                // Picks the first custom serving whose name without quantity equals the tapped
                // label after cleanServingName; if nothing matches, the branch returns before
                // anything is changed.
                val selected = recipe.servingsCustom.firstOrNull { serving ->
                    val fullNameShortName =
                        HelperFunctions.shortNameForLanguage(serving.name, r.getMUserViewModel()!!.language)
                    val fullNameWithoutQuantity =
                        serving.servingFullNameWithoutQuantity(r.getMUserViewModel()!!.language)

                    Log.d("RECIPE_DEBUG", " fullNameShortName : $fullNameShortName")
                    Log.d("RECIPE_DEBUG", " fullNameWithoutQuantity : $fullNameWithoutQuantity")

                    // Default servings whose short name is unchanged from the raw name can never
                    // be selected from a label.
                    val fullName = (fullNameShortName == serving.name &&
                            serving.validateIfItIsServingsDefault())
                    if (fullName) return@firstOrNull false
                    val servingWithoutPortionAndNumber =
                        s.cleanServingName()
                    Log.d(
                        "servingWithoutPortionAndNumber",
                        servingWithoutPortionAndNumber.toString()
                    )

                    return@firstOrNull fullNameWithoutQuantity == servingWithoutPortionAndNumber
                } ?: return



                // Single selection: every serving is cleared, then those sharing the chosen name
                // are marked, so duplicate names end up selected together.
                for (serv in r.recipeItem.servingsCustom) {
                    serv.selected = false
                    if (serv.name == selected.name)
                        serv.selected = true
                }


                // A custom, non-default serving with a numeric quantity above 1 supplies its own
                // quantity formatted with formatAmount(1); e.g. "3" is used, while "1" or "0.5"
                // fall back to the text already shown in the UI state.
                var servingQuantity: String? =
                    if (selected.quantityWithoutName.isNumeric &&
                        selected.quantityWithoutName.toDouble() > 1 &&
                        !selected.validateIfItIsServingsDefault()
                    )
                        selected.quantityWithoutName.toDouble().formatAmount(1)
                    else r.getRecipeUiStateViewModel().uiState.value!!.selectedNumberOfServingsText


                // A null fallback text aborts before recipeItem is mutated.
                servingQuantity ?: return
                // Stored on the recipe before the rebuild so buildUiState computes values from the
                // new quantity.
                r.recipeItem.selectedNumberOfServingsRaw = servingQuantity

                // Rebuilt with no macro data and the true flag, the same arguments cases 10 and 15
                // use; case 11 differs.
                val tempUiState = r.getRecipeUiStateViewModel().buildUiState(
                    r.requireContext(),
                    r.getMUserViewModel()!!.language,
                    r.recipeItem,
                    r.isImperialVolumeMass(),
                    r.isKJ(),
                    null,
                    true,
                    r.getTextFormatter()
                )
                // The text fields are overwritten with the exact values chosen here, so the
                // display shows the tapped label and quantity rather than what the rebuild
                // derived.
                val newUiState = tempUiState.copy(
                    selectedNumberOfServingsText = servingQuantity,
                    selectedServingText = s
                )
                r.getRecipeUiStateViewModel().updateUiState(newUiState)
            }

            10 -> {
                val quantity = p1 as String
                // Assign type (number or fraction) from the current selection
                if (r.getRecipeUiStateViewModel().uiState.value!!.isNumberSelected) {
                    r.recipeItem.selectedNumberOfServingType = "number"
                    r.getRecipeUiStateViewModel().uiState.value!!.recipe?.selectedNumberOfServingType =
                        "number"
                } else {
                    r.recipeItem.selectedNumberOfServingType = "fraction"
                    r.getRecipeUiStateViewModel().uiState.value!!.recipe?.selectedNumberOfServingType =
                        "fraction"
                }

                var newValue = quantity
                // Fraction input is converted with fetchSelectedNumberOfServingAsStringAndDouble,
                // keeping its string part; number input is stored unchanged.
                if (r.recipeItem.selectedNumberOfServingType == "fraction") {
                    newValue = MealItem.fetchSelectedNumberOfServingAsStringAndDouble(quantity).first as String
                }

                // Must be set before buildUiState below, which reads it from recipeItem.
                r.recipeItem.selectedNumberOfServingsRaw = newValue

                val tempUiState = r.getRecipeUiStateViewModel().buildUiState(
                    r.requireContext(),
                    r.getMUserViewModel()!!.language,
                    r.recipeItem,
                    r.isImperialVolumeMass(),
                    r.isKJ(),
                    null,
                    true,
                    r.getTextFormatter()
                )
                val newUiState = tempUiState.copy(selectedNumberOfServingsText = newValue)
                r.getRecipeUiStateViewModel().updateUiState(newUiState)
            }

            11 -> {
                val data = p1 as ChangeMacroValueData
                // Number type is set first; the branch below may switch it to fraction after the
                // new raw value is known.
                r.recipeItem.selectedNumberOfServingType = "number"

                Log.d("RecipeDescriptionAdapter", "--------------")
                Log.d("RecipeDescriptionAdapter", "newMacro -> ${data.newMacro}")
                Log.d("RecipeDescriptionAdapter", "currentMacro -> ${data.currentMacro}")


                // The new serving count is derived from the current and new macro values for the
                // tagged macro, with a flag for whether the user's country is in
                // NutritionNames.countryList().
                r.recipeItem.selectedNumberOfServingsRaw =
                    r.recipeItem.setSelectedNumberOfServingRawByNutritionValue(
                        data.currentMacro,
                        data.newMacro,
                        data.tagMacro,
                        NutritionNames.countryList().contains(r.getMUserViewModel()!!.country)
                    )
                // A raw value ending in a slash is treated as a fraction and shown as is; anything
                // else becomes number type and is shown as selectedNumberOfServing rounded to two
                // decimals.
                val sNumber = if (r.recipeItem.selectedNumberOfServingsRaw.endsWithSlash()) {
                    r.recipeItem.selectedNumberOfServingType = "fraction"
                    r.recipeItem.selectedNumberOfServingsRaw
                } else {
                    // Assign number serving type when changing value of macro
                    r.recipeItem.selectedNumberOfServingType = "number"
                    r.recipeItem.selectedNumberOfServing.roundDecimals(2)
                }

                // Unlike the other rebuilds, the macro change data is passed and the flag is
                // false.
                val tempUiState = r.getRecipeUiStateViewModel().buildUiState(
                    r.requireContext(),
                    r.getMUserViewModel()!!.language,
                    r.recipeItem,
                    r.isImperialVolumeMass(),
                    r.isKJ(),
                    data,
                    false,
                    r.getTextFormatter()
                )

                // isNumberSelected is aligned with the type chosen above, so the toggle reflects a
                // fraction result.
                val snapshot = tempUiState.copy(
                    selectedNumberOfServingsText = sNumber,
                    isNumberSelected = r.recipeItem.selectedNumberOfServingType == "number"
                )

                r.getRecipeUiStateViewModel().updateUiState(snapshot)

                // Set only after the new state is pushed.
                r.getRecipeUiStateViewModel().macroValueChanged = true
            }

            12 -> {
                val view = p1 as View
                // Anonymous users are asked to create an account; saved favorites get a folder
                // menu; unsaved recipes only get a warning snackbar, which needs binding to be
                // non-null.
                if (r.getSharedPreferences().isAnonymousUser()) {
                    r.showCreateAccountDialog(RecipeViewCallbacks(r, view, 2))
                } else if (r.recipeItem.isFavorite) {
                    // Both entries share id 1 and differ only by their RecipeMenuCallbacks ids, 28
                    // and 29.
                    val favoriteMenu = arrayListOf<PopupMenuItem>(
                        PopupMenuItem(
                            1,
                            r.getString(R.string.SaveToNewFolder),
                            R.drawable.baseline_create_new_folder_24,
                            RecipeMenuCallbacks(r, 28)
                        ),
                        PopupMenuItem(
                            1,
                            r.getString(R.string.delete_favorite),
                            R.drawable.ic_delete,
                            RecipeMenuCallbacks(r, 29)
                        )
                    )


                    if (favoriteMenu.isNotEmpty()) {
                        r.showFavoritesMenuItem(
                            r.requireContext(),
                            favoriteMenu,
                            view
                        )
                    }
                } else {
                    r.showSnackbarRelativeLayout(
                        r.binding!!.root,
                        r.getString(R.string.save_recipe_first),
                        R.drawable.baseline_warning_24,
                        false
                    )
                }
            }

            13 -> {
                val view = p1 as View
                // Delegated directly to the owner with the tapped view as anchor.
                r.showMoreOptions(view)
            }

            14 -> {
                // Runs only for the first favorites request; otherwise the tap does nothing.
                if (r.isFirstFavoritesRequest()) {
                    // Makes sure the recipe view model has been created
                    r.getRecipeViewModel()
                    // Re-applies the recipe's current favorite state, read from recipeItem.
                    r.updateFavorite(r.recipeItem.isFavorite)
                }
            }

            15 -> {
                val s = p1 as String
                // Switching type resets the count to "1" and clears the count text;
                // isNumberSelected is true for any type other than "fraction".
                r.recipeItem.selectedNumberOfServingType = s

                r.recipeItem.selectedNumberOfServingsRaw = "1"

                val tempUiState = r.getRecipeUiStateViewModel().buildUiState(
                    r.requireContext(),
                    r.getMUserViewModel()!!.language,
                    r.recipeItem,
                    r.isImperialVolumeMass(),
                    r.isKJ(),
                    null,
                    true,
                    r.getTextFormatter()
                )

                val snapshot = tempUiState.copy(
                    selectedNumberOfServingsText = "",
                    isNumberSelected = r.recipeItem.selectedNumberOfServingType != "fraction"
                )
                r.getRecipeUiStateViewModel().updateUiState(snapshot)
            }

            16 -> {
                // Cases 16, 17 and 18 log an analytics event with premium and source; the view
                // model and source are read outside the try, so a missing user view model is not
                // caught.
                val macroTapped = p1 as String
                val analyticManager = r.getDraletoAnalyticManager()
                val premium = r.getMUserViewModel()!!.isPremium
                val source = r.recipeItem.fetchRecipeSourceForEvent()

                try {
                    val eventParams = Bundle().apply {
                        putBoolean("premium", premium)
                        putString("macroTapped", macroTapped)
                        putString("source", source)
                    }
                    analyticManager.getEventLogger().logEvent(eventParams, "recipeTapEditMacros")
                    Log.d("LogEvent", " ====== recipeTapEditMacros ===== $eventParams")

                } catch (e: Exception) {

                    // Event failures are logged and swallowed so the tap never fails because of
                    // analytics.
                    Log.e("LogEvent", "fail", e)
                }
            }

            17 -> {
                val opened = p1 as Boolean
                val analyticManager = r.getDraletoAnalyticManager()
                val premium = r.getMUserViewModel()!!.isPremium
                val source = r.recipeItem.fetchRecipeSourceForEvent()

                try {
                    val eventParams = Bundle().apply {
                        putBoolean("premium", premium)
                        putString("source", source)
                        putBoolean("opened", opened)

                    }
                    // Same shape as case 16, with the opened flag instead of the tapped macro.
                    analyticManager.getEventLogger().logEvent(eventParams, "recipeShowNutritionFacts")
                    Log.d("LogEvent", " ====== recipeShowNutritionFacts ===== $eventParams")

                } catch (e: Exception) {
                    Log.e("LogEvent", "fail", e)
                }
            }

            18 -> {
                val opened = p1 as Boolean
                val analyticManager = r.getDraletoAnalyticManager()
                val premium = r.getMUserViewModel()!!.isPremium
                val source = r.recipeItem.fetchRecipeSourceForEvent()

                try {
                    val eventParams = Bundle().apply {
                        putBoolean("premium", premium)
                        putString("source", source)
                        putBoolean("opened", opened)
                    }
                    // Same shape as case 17 under a different event name.
                    analyticManager.getEventLogger().logEvent(eventParams, "recipeShowSteps")

                    Log.d("LogEvent", " ====== recipeShowSteps ===== $eventParams")

                } catch (e: Exception) {

                    Log.e("LogEvent", "fail", e)
                }
            }

            19 -> {

                // Runs only when isRequestCenter passes; the saved time is stored before the
                // portion load starts.
                if (r.isRequestCenter(r)) {
                    r.setSharePreferencesIsSomeTime(r.getSharedPreferences().getSavedTime())

                    val recipeViewModel = r.getRecipeViewModel()
                    val recipe = r.recipeItem

                    // Loads the recipe for the short name of the selected serving; the result is
                    // handled by observer callback 9, bound to the view lifecycle.
                    val portionLiveData = recipeViewModel.loadRecipeForPortion(
                        recipe,
                        recipe.selectedServing.fetchServingShortName()
                    )
                    portionLiveData.observeLiveData(r.viewLifecycleOwner, RecipeObserverCallbacks(r, 9))

                }

            }

            20 -> {
                // Unchecked cast of the unlocked recipe ids.
                val ids = p1 as ArrayList<String>
                // unlockedRecipeIdSize receives the number of unlocked ids.
                r.getRecipeUiStateViewModel().updateUiState(
                    r.getRecipeUiStateViewModel().uiState.value!!.copy(
                        unlockedRecipeIdSize = ids.size
                    )
                )

                // The count is always updated, but the recipe is unlocked only when its objectId
                // is non-empty and present in the list.
                if (ids.contains(r.recipeItem.objectId) && r.recipeItem.objectId.isNotEmpty())
                    r.unlockRecipe(true)
            }

            21 -> {
                val updatedStatus = p1 as Boolean
                // menuUpdates is observed only after a successful update.
                if (updatedStatus)
                    // menuUpdates is observed with callback 10 only when the update reports true.
                    r.getMMenuSharedViewModels().menuUpdates.observeLiveData(
                        r.viewLifecycleOwner,
                        RecipeObserverCallbacks(r, 10)
                    )

            }

            22 -> {
                val it = p1 as Intent
                r.onLaunchRequested()
                r.launcher.launch(it, null)
            }

            23 -> {
                val it = p1 as Intent
                r.onLaunchRequested()
                r.launcher.launch(it, null)
            }

            24 -> {
                val it = p1 as Intent
                r.onLaunchRequested()
                r.launcher.launch(it, null)
            }

            25 -> {
                val it = p1 as Int
                // No matching id yields null.
                val meal = r.mealsOfDay.firstOrNull { meal -> it == meal.mealTypeModel.id }
                // sourceMeal is replaced only when it was already set, and becomes null if no meal
                // matched.
                if (r.sourceMeal != null) r.sourceMeal = meal
                // The arrow-menu event is logged and the selection changed only when a meal
                // matched.
                meal?.also { m ->
                    r.getDraletoAnalyticManager().logRecipeTapArrowMenu(
                        r.recipeItem,
                        "meals",
                        r.getMUserViewModel()!!.isPremium,
                        r.recipeItem.fetchRecipeSourceForEvent()
                    )
                    r.setSelectedMeal(m)
                }
            }

            26 -> {
                val it = p1 as Intent
                r.onLaunchRequested()
                r.launcher.launch(it, null)
            }

            27 -> {
                val it = p1 as Intent
                r.onLaunchRequested()
                r.launcher.launch(it, null)
            }

            else -> {
                // Any id without its own branch ends up here and must be given an Intent.
                val it = p1 as Intent
                r.onLaunchRequested()
                r.launcher.launch(it, null)
            }

        }
    }
}
