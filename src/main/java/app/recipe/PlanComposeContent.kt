/*
 * Routes values from several observed streams into a recipe bottom sheet, where one collector
 * class picks its behavior from the branch number given at construction. Branch 0 reacts to plan
 * changes, branch 1 handles session-tagged ingredient, rating and new-recipe actions, branch 2
 * resumes a pending picture load, and branches 3 to 6 dismiss, delete or clear events; other
 * numbers clear a meal. Ingredient updates and additions mutate owner.recipeItem, refresh
 * servings, then rebuild the UI state. All state lives on the owner.
 */
package app.recipe

import app.planner2.isPremium
import android.util.Log

import app.chat.ui.decimalToFraction
import app.locale.ServingInputType
import units.UnitConverter

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * The branch must match what the collected stream emits, since branches 1 and 2 cast the value and
 * throw on a mismatch.
 */
class PlanComposeContent(
    private val owner: RecipeDescriptionBottomSheet,
    private val branch: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                if (value != null) {
                    // Pending plan state is cleared for any non-null change, even when the early
                    // return below skips the refresh.
                    owner.mPlanViewmodel.clearPending(null)
                    // An AI-generated recipe the planner has not modified stays as shown; other
                    // recipes go on to the premium check.
                    if (owner.recipeItem.isGeneratedByAI && !owner.recipeItem.isModifiedByPlanner) return@emit
                    if (!owner.isPremiumOnlyRecipe())
                        owner.onChanged("recipe")
                }
            }
            1 -> {
                // The value must be a Pair of session id and action; null or any other type throws
                // ClassCastException here.
                val (ownerId, action) = (value as Pair<*, *>)
                // Actions tagged with another session id are dropped, so this sheet handles only
                // its own session's events.
                if (ownerId != owner.sessionId) return@emit

                when (action) {

                    /** ------------------- Update Ingredient -------------------- */
                    is UpdateIngredient -> {
                        val newData = action.food
                        // The cache flag is set even when the early returns below then skip the
                        // update.
                        owner.recipeViewModel.recipeCache[newData.name] = true

                        val recipe = owner.recipeItem
                        // The lookup runs on the serving-scaled foods, so the match carries the
                        // recipe's current servings; an unknown uniqueID ends the update.
                        val updatedFoodWithSelectedObject = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
                            .find { it.uniqueID == newData.uniqueID } ?: return@emit

                        val index = owner.recipeItem.foods.indexOfFirst { it.uniqueID == updatedFoodWithSelectedObject.uniqueID }

                        if (index == -1) return@emit
                        val food = updatedFoodWithSelectedObject
                        // Zero or negative servings end the update before any event is logged or
                        // data changed.
                        if (food.selectedNumberOfServing <= 0.0) return@emit

                            // Métricas antes de actualizar (solo si el serving cambió)
                            val r = owner.recipeItem
                            val userIsPremium = owner.mUserViewModel!!.isPremium()
                            val source = owner.recipeItem.fetchRecipeSourceForEvent()

                            // Logged before the update, so the event pairs the old scaled food
                            // with the new data.
                            owner.draletoAnalyticManager.logRecipeEditIngredient(
                                r,
                                food,
                                newData,
                                userIsPremium,
                                source
                            )

                        // The default size is adjusted from the old selected servings before
                        // updateFoodData writes newData at the same index.
                        owner.recipeItem.updateDefaultFoodSize(updatedFoodWithSelectedObject.selectedNumberOfServing, newData, index)
                        owner.recipeItem.updateFoodData(index, newData)
                        // Runs before the rebuild so the UI state reads refreshed servings.
                        owner.refreshServings(2)

                        // Update the UI state
                        val state = owner.recipeUiStateViewModel.buildRecipeUiState(
                            owner.requireContext(),
                            owner.mUserViewModel!!.language,
                            owner.recipeItem,
                            owner.isImperialVolumeMass(),
                            owner.isKJ(),
                            null,
                            true,
                            owner.textFormatter
                        )
                        owner.recipeUiStateViewModel.updateUiState(state)
                    }
                    /** ------------------- Delete Ingredient -------------------*/
                    is DeleteIngredient -> {
                        owner.deleteIngredient(action.food, deleteTodayByDeletingIngredient = "trash")
                    }
                    /* -------------------- Add Ingredient -------------------- */

                    is AddIngredient ->{
                        // An exception before addAll leaves foods unchanged, though earlier
                        // ingredients keep the raw text already written; the error is only
                        // printed.
                        try {
                            action.ingredients.forEach {
                                val servingInputType = ServingInputType.NUMBER
                                // Example: 2 selected servings of size 100 give 200; with 250
                                // cooked size per serving and 40 ingredient servings, 250*40/200 =
                                // 50, times 4 servings per recipe = 200, then roundDecimals and
                                // decimalToFraction.
                                it.selectedNumberOfServingsRaw = if (it.selectedNumberOfServingType == "fraction") {
                                    val calculateServingInGrams = owner.recipeItem.selectedNumberOfServing * owner.recipeItem.selectedServing.size
                                    val totalNumberOfServingGrams = owner.recipeItem.totalSizeForOneServingPerRecipeCooked * it.selectedNumberOfServing / calculateServingInGrams
                                    decimalToFraction(UnitConverter.roundDecimals(totalNumberOfServingGrams * owner.recipeItem.servingsPerRecipe, 1))
                                }else{
                                    // Both branches compute servingsPerRecipe * cooked size /
                                    // (metric size * selected servings) * ingredient servings as
                                    // text; 4, 250, 100, 2 and 40 give 1000/200*40 = 200.
                                    if(owner.recipeItem.selectedServing.validateIfItIsServingsDefault()){
                                        (((owner.recipeItem.servingsPerRecipe*owner.recipeItem.totalSizeForOneServingPerRecipeCooked/(owner.recipeItem.selectedServing.sizeInMetricSystem * owner.recipeItem.selectedNumberOfServing))) * it.selectedNumberOfServing).toString()
                                    } else {
                                        ((owner.recipeItem.servingsPerRecipe * owner.recipeItem.totalSizeForOneServingPerRecipeCooked) / (owner.recipeItem.selectedServing.sizeInMetricSystem * owner.recipeItem.selectedNumberOfServing) * it.selectedNumberOfServing).toString()
                                    }
                                }
                                // One event per ingredient, logged after its raw serving text is
                                // set.
                                owner.draletoAnalyticManager.logRecipeAddIngredient(
                                    owner.recipeItem,
                                    it,
                                    owner.mUserViewModel!!.isPremium(),
                                    owner.recipeItem.fetchRecipeSourceForEvent()
                                )
                            }
                            // Ingredients are appended only after the loop finishes, then rebuilt
                            // as in an update.
                            owner.recipeItem.foods.addAll(action.ingredients)
                            owner.refreshServings(2)

                            val state = owner.recipeUiStateViewModel.buildRecipeUiState(
                            owner.requireContext(),
                            owner.mUserViewModel!!.language,
                            owner.recipeItem,
                            owner.isImperialVolumeMass(),
                            owner.isKJ(),
                            null,
                            true,
                            owner.textFormatter)
                            owner.recipeUiStateViewModel.updateUiState(state)
                        } catch (e: Exception) {
                            println("ERROR RECIPE ADD INGRIDIENT -------------")
                        }
                    }

                    /* -------------------- Dialog -------------------- */
                    is OpenDialog -> {
                        // A null rating does nothing, leaving isLoadingRating unchanged.
                        action.rating
                            ?.let { rating ->
                                val newRating = if ((rating.count ?: 0) >= 5) rating.score else null
                                // Cleared whenever a rating arrives, shown or not.
                                owner.bottomSheetViewModel.pendingRecipe.value = null
                                if (newRating != null) {
                                    Log.d("RecipeRating", "newRating=$newRating")
                                    owner.recipeUiStateViewModel.updateUiState(
                                        owner.recipeUiStateViewModel.uiState.value.copy(
                                            isLoadingRating = false,
                                            recipeRating = newRating
                                        )
                                    )
                                } else {
                                    Log.d("RecipeRatingFail", "newRating2=$newRating")
                                    owner.recipeUiStateViewModel.updateUiState(owner.recipeUiStateViewModel.uiState.value.copy(
                                        isLoadingRating = false
                                    ))
                                }
                            }
                    }
                    /* -------------------- New Recipe -------------------- */
                    is OpenNewRecipe -> {
                        owner.bottomSheetViewModel.loadNewRecipe()
                        owner.recipeUiStateViewModel.updateUiState(
                            owner.recipeUiStateViewModel.uiState.value.copy(
                                isNewRecipe = true
                            )
                        )
                    }
                }
            }
            2 -> {
                // Non-Boolean values throw here; false, or no pending picture, is ignored.
                val pictureLoaded = value as Boolean
                if (pictureLoaded && owner.isPicturePending) {
                    // Cleared first so a later true does not reload the picture.
                    owner.isPicturePending = false
                    owner.recipeUiStateViewModel.mutableLoading.update { false }
                    owner.loadRecipePicture(check = true)
                }
            }
            3 -> if (value != null) {
                owner.dismiss()
                // Resetting to null, which this branch ignores, consumes the event.
                owner.recipeViewModel.dismissEvent.value = null
            }
            4 -> if (value != null) owner.deleteRecipe(false)
            5 -> if (value != null) {
                owner.dismiss()
            }
            6 -> if (value is RepetitiveRegularItem) {
                // Clearing the event consumes it; other types, null included, are ignored.
                owner.recipeViewModel.repetitiveItemEvent.value = null
                owner.dismiss()
            }
            else -> if (value != null) owner.recipeViewModel.clearMealSuspend()
        }
    }
}
