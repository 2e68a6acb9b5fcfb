/*
 * Turns values from the bottom sheet's flows into updates on that fragment. Each instance gets a
 * fixed code, and emit casts every value to the type the matching flow carries. Code 0 handles
 * badge states by copying recipes, updating the badge view model and showing snackbars or dialogs.
 * Code 1 pushes the current image into the UI state, 2 resets the plan, and 3 launches an
 * activity. Any other code handles keyed food add and remove events. All the work reads and writes
 * fragment fields and view models, so these must be ready before collection starts.
 */
package app.recipe

import app.planner2.isPremium
import app.fractions.toFractionString
import app.models.BadgeState
import app.numbers.roundTo
import app.recipe.RecipeBottomSheet
import app.models.RecipeInterfaceState
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import actions.ClickAction
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import android.content.Intent
import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

/** Handles the values of the bottom sheet's flows; [eventType] selects which flow is being collected. */
class RecipeEventHandler(
    private val fragment: RecipeBottomSheet,
    private val eventType: Int,
) : FlowCollector<Any?> {
    /**
     * In branches 0 to 3 a null value returns early, but a non-null value of the wrong type throws
     * a ClassCastException. The last branch casts without a null check and throws on null.
     */
    override suspend fun emit(value: Any?) {
        val f = fragment
        when (eventType) {
            0 -> {
                val event = value as BadgeState? ?: return
                with(f) {
                    // The loading indicator is hidden for every badge state before branching, Idle
                    // included.
                    ViewUtils.showLoading(this, false)

                    when (event) {
                        is BadgeState.Idle -> { }

                        is BadgeState.Success -> {
                            val recipe = event.recipe
                            // The badge view model's loaded flag is cleared first. recipeCopy is
                            // then stored on the fragment with its picture URL removed, and its
                            // uniqueID becomes the badge view model's recipe id.
                            viewModelBadge.setLoaded(false)
                            recipeCopy = SerializationUtils.deepCopy(recipe)
                            recipeCopy!!.setPictureUrl(null)
                            viewModelBadge.recipeId = recipeCopy?.uniqueID
                            (viewModelBadge.loading.value as Bitmap?)?.let {
                                viewModelBadge.updateBadge(
                                    it,
                                    "success",
                                    mUserViewModel!!.isPremium(),
                                    false,
                                    planViewState.badgeOrigin
                                )
                            }

                            // A second deepCopy call supplies the fragment's working recipe, also
                            // with no picture URL, before the details are redrawn.
                            f.recipe = SerializationUtils.deepCopy(recipe)
                            f.recipe!!.setPictureUrl(null)
                            updateRecipeDetails()
                        }

                        is BadgeState.Updated -> {
                            // The previous recipe is copied before it is replaced and passed to
                            // the snackbar's action callback. saveR is null when no recipe was
                            // loaded yet.
                            val saveR = if (recipe != null) SerializationUtils.deepCopy(recipe!!) else null
                            // event.recipe is asserted non-null, so an Updated state without a
                            // recipe throws here, before any snackbar is shown.
                            recipe = event.recipe!!
                            ViewUtils.showSnackbar(
                                fragment = this,
                                parent = binding!!.root,
                                message = getString(R.string.refactor_successfully_updated_recipe),
                                icon = R.drawable.refactor_ic_confirm_blue,
                                true,
                                onAction = RecipeActionCallback(saveR, this, 1),
                            )
                            updateRecipeDetails()
                        }

                        is BadgeState.Error -> {
                            // A CustomInternalError closes every dialog and then the sheet itself.
                            // dismiss() is skipped once the fragment manager has saved its state,
                            // because dismissing then throws an IllegalStateException.
                            when (event.error) {
                                is Failure.CustomInternalError -> {
                                    ViewUtils.dismissAll(this)
                                    if (!parentFragmentManager.isStateSaved) {
                                        dismiss()
                                    }
                                }
                                else -> {
                                    // Silent errors only reset the UI state to idle and not
                                    // loading. Other errors show a confirm dialog with
                                    // serviceFailureHandler and cancelHandler.
                                    if (event.silent) {
                                        viewModelState.update(
                                            (viewModelState.uiState.value as RecipeUiState).copy(
                                                isLoading = false,
                                                status = RecipeInterfaceState.IDLE,
                                            ),
                                        )
                                    } else {
                                        showConfirmDialog(
                                            serviceFailureHandler(),
                                            cancelHandler(),
                                        )
                                    }

                                    // Whether the error was silent or not, the badge is then
                                    // marked "others" for meal-suggestion failures and "internal"
                                    // for any other non-custom error, in both cases with the
                                    // fourth argument true.
                                    when (event.error) {
                                        is Failure.MealSuggestionsRecipesError -> {
                                            (viewModelBadge.loading.value as Bitmap?)?.let {
                                                viewModelBadge.updateBadge(
                                                    it,
                                                    "others",
                                                    mUserViewModel!!.isPremium(),
                                                    true,
                                                    planViewState.badgeOrigin
                                                )
                                            }
                                        }
                                        else -> {
                                            (viewModelBadge.loading.value as Bitmap?)?.let {
                                                viewModelBadge.updateBadge(
                                                    it,
                                                    "internal",
                                                    mUserViewModel!!.isPremium(),
                                                    true,
                                                    planViewState.badgeOrigin
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        is BadgeState.Dialog -> {
                            // For a downloaded recipe the user picks between creating a new recipe
                            // (positive button) and updating it (negative button). The two
                            // callbacks take the fragment and recipe in opposite orders, with
                            // codes 2 and 3.
                            if (event.recipeDownloaded) {
                                val onUpdate = RecipeActionCallback(this, recipe, 2)
                                val onCreateNew = RecipeActionCallback(recipe, this, 3)
                                ViewUtils.showDialog(
                                    fragment = this,
                                    dialog =
                                        AlertDialogObject(
                                            title = getString(R.string.refactor_recipe_already_created),
                                            message = getString(R.string.refactor_choose_an_option_to_proceed),
                                            -1,
                                            positiveButton = getString(R.string.refactor_create_a_new_recipe),
                                            negativeButton = getString(R.string.refactor_update),
                                            onPositiveClick = ClickAction(7, onCreateNew),
                                            onNegativeClick = RecipeDialogAction(this, onUpdate, 0),
                                        ),
                                )
                            } else {
                                // Without a download, the confirm dialog gets the meal view model
                                // and recipe generator source handlers, and the badge is marked
                                // "others" as in the meal-suggestion error path.
                                showConfirmDialog(
                                    fromMealViewModelSourceHandler(),
                                    fromRecipeGeneratorSourceHandler(),
                                )
                                (viewModelBadge.loading.value as Bitmap?)?.let {
                                    viewModelBadge.updateBadge(
                                        it,
                                        "others",
                                        mUserViewModel!!.isPremium(),
                                        true,
                                        planViewState.badgeOrigin
                                    )
                                }
                            }
                        }

                        is BadgeState.Loading -> {
                            // Only a true value changes the UI state: it becomes loading and the
                            // scroll position resets to (0, 0). A false value leaves the state as
                            // it was, with the spinner already hidden above.
                            if (event.value) {
                                viewModelState.update(
                                    (viewModelState.uiState.value as RecipeUiState).copy(
                                        isLoading = true,
                                        status = RecipeInterfaceState.LOADING,
                                        scrollPosition = Pair(0, 0),
                                    ),
                                )
                            }
                        }
                    }
                }
            }

            // A null value skips the update. The image written into the UI state is read from the
            // badge view model's loading flow at this moment, not taken from the emitted value.
            1 -> {
                val bitmap = value as Bitmap? ?: return
                f.viewModelState.update(
                    (f.viewModelState.uiState.value as RecipeUiState).copy(
                        imageBitmap = f.viewModelBadge.loading.value as Bitmap?,
                    ),
                )
            }

            2 -> {
                // Any non-null value, true or false, resets the plan. Free users skip the
                // favorite-change callback.
                val refresh = value as Boolean? ?: return
                f.mPlanViewmodel.resetPlan(null)
                if (!f.isFreeUser()) {
                    f.onFavoriteChanged.invoke("geass")
                }
            }

            3 -> {
                val intent = value as Intent? ?: return
                // The badge view model is cleared before the recipe check, so this happens even
                // when no recipe is loaded. The result is set and the intent started only when a
                // recipe is present.
                f.viewModelBadge.clearIfNeeded()
                if (f.recipe != null) {
                    // setResult gets the first-launch flag read from shared preferences.
                    ViewUtils.setResult(f, f.sharedPreferences.isFirstLaunch())
                    f.startActivity(intent)
                }
            }

            else -> {
                // Events arrive as (key, handler) pairs, and only pairs whose key equals this
                // sheet's bottomSheetId are handled, so events meant for other sheets are ignored.
                // A second element that isn't a RecipeInteractionHandlerBase throws.
                val logEvent = value as Pair<*, *>
                val uniqueKey = logEvent.first as String?
                val event = logEvent.second as RecipeInteractionHandlerBase

                if (uniqueKey == f.bottomSheetId) {
                    when (event) {
                        is FoodAddedHandler -> {
                            val addFood = event.food
                            val recipe = f.recipe
                            if (recipe != null) {
                                // The food's name is marked in the plan's meal values before the
                                // lookup below, so the mark stays even when the lookup finds
                                // nothing.
                                f.planViewState.mealPlanValues[addFood.name] = true
                                // Food values are recomputed for the recipe's current serving and
                                // serving count. The added food is matched by uniqueID in that
                                // list, then found again by uniqueID in recipe.foods to get its
                                // index.
                                val valoresFoods = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
                                val food = valoresFoods.firstOrNull {
                                    it.uniqueID == addFood.uniqueID
                                }

                                if (food != null) {
                                    val indexRecipe = recipe.foods.indexOfFirst {
                                        it.uniqueID == food.uniqueID
                                    }

                                    // The recipe is only changed when the food is present in
                                    // recipe.foods and its recomputed serving count is positive. A
                                    // count of 0.0, for example, leaves everything untouched.
                                    if (indexRecipe != -1 && food.selectedNumberOfServing > 0.0) {
                                        // The default food size is adjusted with the recomputed
                                        // serving count first, then the food data at the same
                                        // index is replaced by the added food.
                                        recipe.updateDefaultFoodSize(food.selectedNumberOfServing, addFood, indexRecipe)
                                        recipe.updateFoodData(indexRecipe, addFood)

                                        // Servings are recalculated from the recipe state before
                                        // the UI state is rebuilt from the same recipe.
                                        f.updateRecipeServings(recipe, fromRecipeState = true)

                                        // The rebuilt state always grants edit permission and
                                        // passes no exercise minutes; it then replaces the current
                                        // UI state.
                                        val uiState =
                                            f.viewModelState.buildRecipeUiState(
                                                context = f.requireContext(),
                                                locale = f.mUserViewModel!!.language,
                                                recipe = recipe,
                                                isImperialMode = f.isImperialVolumeMass(),
                                                isKJ = f.isKJ(),
                                                exerciseBurnedMinutes = null,
                                                hasEditRecipePermission = true,
                                                interactionState = f.recipeInteractionState(),
                                            )
                                        f.viewModelState.update(uiState)
                                    }
                                }
                            }
                        }

                        is FoodRemovedHandler -> {
                            val removedItem = event.food
                            // Errors during removal are printed and swallowed. hasChanges is set
                            // only when removeFood returns without throwing.
                            try {
                                println("RECIPE_FOOD_ITEM_DELETED")
                                f.removeFood(removedItem)
                                f.hasChanges = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        is FoodsAddedHandler -> {
                            val addFoods = event.foods
                            val recipe = f.recipe
                            try {
                                for (food in addFoods) {
                                    // Without a recipe or a selected serving, the serving count
                                    // and serving size fall back to 1.0, so each food still gets a
                                    // raw value.
                                    val numberOfServings = recipe?.selectedNumberOfServing ?: 1.0
                                    val selectedServing = recipe?.selectedServing
                                    val servingSize = if (recipe != null && selectedServing != null) {
                                        selectedServing.size
                                    } else {
                                        1.0
                                    }
                                    // totalSize is the serving count times the serving size; for
                                    // example, 2.0 servings of size 150.0 give 300.0.
                                    val totalSize = numberOfServings * servingSize

                                    val rawServings =
                                        if (food.selectedNumberOfServingType == "fraction") {
                                            val recipeNumber =
                                                (
                                                    (
                                                        recipe?.totalSizeForOneServingPerRecipeCooked
                                                            ?: 1.0
                                                    ) *
                                                        food.selectedNumberOfServing
                                                ) /
                                                    (totalSize * (recipe?.servingsPerRecipe ?: 1.0))

                                            recipeNumber.roundTo(1).toFractionString()
                                        } else {
                                            // Otherwise the value is servings per recipe times
                                            // cooked size for one serving, divided by the portion
                                            // in grams and multiplied by the food's servings. For
                                            // example, 2.0 × 300.0 ÷ 300.0 × 1.0 = 2.0, stored as
                                            // the text "2.0".
                                            val portionInGrams =
                                                if (recipe?.selectedServing?.validateIfItIsServingsDefault() == true) {
                                                    (recipe.selectedServing?.sizeInMetricSystem ?: 1.0) *
                                                        recipe.selectedNumberOfServing
                                                } else {
                                                    (recipe?.selectedServing?.sizeInMetricSystem ?: 1.0) *
                                                        (recipe?.selectedNumberOfServing ?: 1.0)
                                                }

                                            (
                                                (
                                                    (recipe?.servingsPerRecipe ?: 1.0) *
                                                        (
                                                            recipe?.totalSizeForOneServingPerRecipeCooked
                                                                ?: 1.0
                                                        )
                                                ) /
                                                    portionInGrams
                                            ) * food.selectedNumberOfServing
                                        }.toString()

                                    // Each food gets its raw servings text before any food is
                                    // added to the recipe.
                                    food.selectedNumberOfServingsRaw = rawServings
                                }

                                // All foods are appended in one call after the loop. With no
                                // recipe they are converted but stored nowhere.
                                recipe?.apply {
                                    this.foods?.addAll(addFoods)
                                }
                                if (recipe != null) {
                                    // As in the single-food path, servings are recalculated and a
                                    // full UI state with edit permission is rebuilt from the
                                    // recipe.
                                    f.updateRecipeServings(recipe, fromRecipeState = true)

                                    val uiState =
                                        f.viewModelState.buildRecipeUiState(
                                            context = f.requireContext(),
                                            locale = f.mUserViewModel!!.language,
                                            recipe = recipe,
                                            isImperialMode = f.isImperialVolumeMass(),
                                            isKJ = f.isKJ(),
                                            exerciseBurnedMinutes = null,
                                            hasEditRecipePermission =
                                                true,
                                            interactionState = f.recipeInteractionState(),
                                        )
                                    f.viewModelState.update(uiState)
                                }
                                // hasChanges is set even when there is no recipe, as long as
                                // nothing above threw.
                                f.hasChanges = true
                            } catch (e: Exception) {
                                // An exception skips the remaining foods, the UI update and
                                // hasChanges. Only a fixed message is printed.
                                println("ERROR RECIPE ADD INGRIDIENT -------------")
                            }
                        }

                        is FoodsEditedHandler -> { }

                        is FoodsChangedHandler -> { }
                    }
                }
            }
        }
    }
}
