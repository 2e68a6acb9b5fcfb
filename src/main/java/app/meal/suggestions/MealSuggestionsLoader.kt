/*
 * Loads a batch of meal suggestions as a suspend extension working entirely on the loader's view
 * model. It builds a MealSuggestionRequest from view model state and calls generateSuggestions. On
 * error it records and posts the failure. On success it updates the recommended-id store,
 * pendingRecipes and shouldReplaceList, which feed the next request. It then either emits a reset
 * or appends the recipes to the selected meal's rechange. isSearching is raised at the start and
 * always lowered in finally.
 */
package app.meal.suggestions

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.MealSuggestionResponse
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.customBuilder
import meals.generateSuggestions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MealSuggestionsLoader.load() {
    with(viewModel) {
        isSearching.value = true

        try {
            // Each of these !! reads throws if the value is null; the exception lands in the catch
            // below and is posted as a failure.
            val mealSelected = selectedMeal.value!!
            val rangeFilter = rangeFilter.value!!
            val sliderValue = sliderValue.value!!.toInt()


            // The request carries the recipe object ids already held in recipeRechanges.
            val pendingRechanges = recipeRechanges.map {
                it.recipe.objectId
            }

            val isDeletePending = isDeletePending.value!!

            // Food ids are sent only when filtersEnabled is exactly true; pendingRecipes.toList()
            // hands the request a copy, so the addAll after the response does not alter it.
            val request = MealSuggestionRequest.customBuilder(
                dailyRecord, user as User, mealSelected as Meal, rangeFilter, sliderValue,
                recipesA, recipesB, recipesC, recipesD, recipesE ,
                selectedFoodIds = if (filtersEnabled.value == true) selectedFoodIds.value else listOf(),
                rechangeObjectIds = pendingRechanges,
                isDeletePending = isDeletePending,
                shouldReplaceList = shouldReplaceList,
                pendingRecipes = pendingRecipes.toList(),
                recommendedIdsStore
            )

            val res = plannerRepository.generateSuggestions(request)

            when (res) {
                is Response.Error -> {
                    res.failure.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(res.failure)
                    _failureLiveData.postValue(res.failure)
                }
                is Response.Success -> {
                    // An unexpected data type throws ClassCastException here and is handled by the
                    // generic catch.
                    val mealSuggestionResponse = res.data as MealSuggestionResponse
                    // The second field is refreshed with the number of received recipes
                    val sugestions = mealSuggestionResponse.copy(
                        mealSuggestionResponse.shouldResetRecommendedObjectIds,
                        mealSuggestionResponse.recipes.size,
                        canLoadMoreRecipes =  mealSuggestionResponse.canLoadMoreRecipes,
                        recipes = mealSuggestionResponse.recipes,
                        nonOptimizableObjectIds = mealSuggestionResponse.nonOptimizableObjectIds,
                        shouldForceExtendedRangeQuery =  mealSuggestionResponse.shouldForceExtendedRangeQuery

                    )

                    // The store's getter may return null, in which case null is written back
                    // instead of an emptied copy.
                    if (sugestions.shouldResetRecommendedObjectIds){
                        Log.d("RECIPE_MODEL", "CLEAR RECIPE OBJETIS IDS MODEL")
                        recommendedIdsStore.setRecipesRecommendedByModel(
                            recommendedIdsStore.getRecipesRecommendedByModel()?.copy(
                                recipesObjectIdsRecommendedByModel = arrayListOf()
                            )
                        )
                    }

                    // Non-optimizable ids accumulate across calls and are resent through
                    // pendingRecipes on the next request.
                    pendingRecipes.addAll(mealSuggestionResponse.nonOptimizableObjectIds)
                    shouldReplaceList = sugestions.shouldForceExtendedRangeQuery

                    // mealSuggestion is posted only for the first page or first load; later pages
                    // reach the UI through the branches below.
                    if (isFirstPage || viewModel.isFirstLoad){
                        withContext(Dispatchers.IO) {
                            mealSuggestion.postValue(sugestions)
                        }
                    }

                    if (resetRequested) {
                        // tryEmit does not suspend; if the flow cannot accept the value it is
                        // dropped and false is returned.
                        resetSuggestions.tryEmit(sugestions)
                        canLoadMore.value = sugestions.canLoadMoreRecipes
                        replaceRechange(selectedMeal.value!!.id, null, sugestions)
                    }else{
                        canLoadMore.value = sugestions.canLoadMoreRecipes
                        println("CANLOADMORE ${canLoadMore.value}")

                        searchResults.value = sugestions

                        // Yields null when no rechange belongs to the selected meal
                        val existingRechange = rechangeItems.value?.firstOrNull { it.mealId == selectedMeal.value!!.id }
                        existingRechange?.let {
                            // New recipes are appended after the existing ones: 10 stored plus 5
                            // received gives 15, while the count field copied from sugestions
                            // stays 5.
                            val existingRecipes = it.mealSuggestionResponse?.recipes ?: emptyList()
                            val updatedRecipes = ArrayList(existingRecipes)
                            updatedRecipes.addAll(sugestions.recipes)
                            val updatedResponse = sugestions.copy(
                                recipes = updatedRecipes
                            )

                            it.mealSuggestionResponse = updatedResponse
                            // The mutated rechange is passed to addFilter after its response has
                            // been replaced.
                            addFilter(it)
                        }
                    }
                }
            }
        }catch (ex: Exception){
            // Cancellation is only logged and rethrown; any other exception is printed, posted
            // and recorded.
            if (ex is CancellationException) {
                // isSearching is lowered before rethrowing; finally lowers it again.
                isSearching.value = false
                Log.d("Coroutine", "jobMealSuggestions was cancelled")
                throw ex
            } else {
                ex.printStackTrace()
            }
            // Reached only for non-cancellation exceptions.
            _failureLiveData.postValue(ex)
            FirebaseCrashlytics.getInstance().recordException(ex)
        } finally {
            isSearching.value = false
        }
    }
}
