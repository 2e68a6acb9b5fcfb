/*
 * Reacts to page changes in the food and recipe suggestion pagers by updating view-model progress,
 * logging swipe and card analytics, and, for recipes, loading more suggestions and recording
 * model-recommended recipe ids in shared preferences. One listener class serves both pagers; the
 * isRecipes flag chosen at construction decides which branch of onPageSelected runs. Each branch
 * reads and writes state on the fragment: its saved position for swipe direction, its view models,
 * and its adapter or pending selection. Non-premium users in the A/B test are moved back by
 * launching a coroutine in the fragment's lifecycleScope.
 */
package app.meal.suggestions

import app.planner2.isPremium
import app.planner.PageChangeCallback
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodRechange
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodRechangeNotFound
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipeRechange
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipeRechangeNoData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipesObjectIdsRecommendedModel
import android.util.Log
import logging.logInt
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The fragment supplies the view models, analytics manager, preferences and saved positions;
 * isRecipes picks the food or recipe branch of onPageSelected.
 */
class PagePositionListener(
        private val fragment: RechangeFragment,
        private val isRecipes: Boolean
    ) : PageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (isRecipes) {
                true -> ignorePage(state)
                false -> ignorePage(state)
            }
        }

        private fun ignorePage(state: Int) {}

        /**
         * All members below resolve against the fragment through with(fragment), so
         * savedPagePosition, savedScrollPosition and the view models are the fragment's own state.
         */
        override fun onPageSelected(position: Int) {
            with(fragment) {
            if (!isRecipes) {
                // The loaded flag is set once any page past the first is reached; nothing here
                // clears it again.
                if (position > 0 && !recipesViewModel.isMealSuggestionsLoaded) {
                    recipesViewModel.isMealSuggestionsLoaded = true
                }
                // The food pager reports progress as the raw page index, e.g. page 3 becomes 3.0.
                recipesViewModel.progressValue.value = position.toDouble()
                // non-premium users in the A/B test are sent back one card from the second one on
                if (sharedPreferences.isPersonalizedRecipesAbTesting == true && position >= 2 && fragment.mUserViewModel?.isPremium() == false) {
                    safeintent(nextActionName = "FOOD_REPLACEMENT")
                    // Selecting position - 1 fires onPageSelected again, and the return skips all
                    // tracking for the blocked page; e.g. a swipe to 2 lands on 1, which is below
                    // the threshold and is tracked normally.
                    lifecycleScope.launch { selectFoodPage(position) }
                    return
                }
                // Direction comes from the previous index: going from 3 to 2 logs a left swipe and
                // going from 2 to 3 logs a right swipe; a repeated selection of the same page logs
                // nothing.
                if (savedPagePosition != position) {
                    if (savedPagePosition > position) {
                        draletoAnalyticManager.logForYouSwipeLeft("only ingredients")
                    } else {
                        draletoAnalyticManager.logForYouSwipeRight("only ingredients")
                    }
                    savedPagePosition = position
                    logInt(position, "PAGE -> ", "NEW PAGE")
                }
                // With no pending selection the let yields null, so control goes to the else
                // branch, where the cast also yields null and nothing is logged.
                if (pendingSelection?.let {
                        it.items[position] is FoodRechangeNotFound
                    } == true) {
                        draletoAnalyticManager.logForYouEndResults("only ingredients")
                    } else {
                        val firstItem = pendingSelection?.items?.get(position) as? FoodRechange
                        firstItem?.let {
                            val fetchMealItems =
                                it.meal.fetchMealItems().filterIsInstance<PlannerFood>()
                            val value =
                                if (fetchMealItems.firstOrNull()?.isRecomender() == true) 1 else 0
                            draletoAnalyticManager.logSuggestionCardShowed(
                                "only ingredients",
                                null,
                                ArrayList(fetchMealItems),
                                recommender = value,
                                databaselangage = mUserViewModel!!.databaseLanguage,
                                position
                            )
                        }
                    }
            } else {
                if (position > 0 && !recipesViewModel.isMealSuggestionsLoaded) {
                    recipesViewModel.isMealSuggestionsLoaded = true
                }
                // The recipe pager stores the index in pageIndex rather than in progressValue.
                recipesViewModel.pageIndex.value = position
                // non-premium users in the A/B test are sent back one card from the second one on
                if (sharedPreferences.isPersonalizedRecipesAbTesting == true && position >= 2 && fragment.mUserViewModel?.isPremium() == false) {
                    safeintent(nextActionName = "RECIPE_RECPLACEMENT")
                    lifecycleScope.launch { selectRecipePage(position) }
                    return
                }

                // 1. LOAD MORE DATA
                val totalItems = recipesAdapter?.items?.size ?: 0
                // More suggestions are requested when the page is within five of the end and no
                // search is running; e.g. with 20 items, pages 15 and later trigger a reload. The
                // whole current item list is passed along.
                if (position >= totalItems - 5 && !recipesViewModel.isSearching.value && recipesViewModel.canLoadMore.value == true) {
                    recipesViewModel.reloadSuggestions(
                        mPlanViewmodel.dailyRecord.value!!,
                        mUserViewModel!!,
                        sharedPreferences,
                        items = recipesAdapter?.items ?: emptyList()
                    )
                }

                // 2. TRACKING
                if (savedScrollPosition != position) {
                    if (savedScrollPosition > position) {
                        draletoAnalyticManager.logForYouSwipeLeft("recipes")
                    } else {
                        draletoAnalyticManager.logForYouSwipeRight("recipes")
                    }
                    savedScrollPosition = position
                    logInt(position, "PAGE -> ", "NEW PAGE")
                }

                // savedScrollPosition equals position at this point, because the tracking block
                // above has just updated it.
                if (recipesAdapter?.let { it.items[savedScrollPosition] is RecipeRechangeNoData } == true) {
                    draletoAnalyticManager.logForYouEndResults("recipes")
                } else {
                    val recipeRechangeItem = recipesAdapter?.items?.get(position) as? RecipeRechange
                    recipeRechangeItem?.let { pending ->
                        draletoAnalyticManager.logSuggestionCardShowed(
                            type = "recipes",
                            recipe = pending.recipe,
                            foods = null,
                            recommender = 0,
                            databaselangage = mUserViewModel!!.databaseLanguage,
                            position
                        )
                    }
                }
                // Past the end of the list, or on a non-recipe item, this is null, so nothing is stored.
                val recipeRechange = recipesAdapter?.items?.getOrNull(position) as? RecipeRechange
                val recipe = recipeRechange?.recipe
                if (recipe != null && recipe.isRecommendedByModel()) {
                    // With no stored record, a new one is created holding just this recipe id and
                    // the current time in milliseconds, and the method returns.
                    if (sharedPreferences.getRecipesRecommendedByModel() == null) {
                        sharedPreferences.setRecipesRecommendedByModel(
                            RecipesObjectIdsRecommendedModel(
                                recipesObjectIdsRecommendedByModel = arrayListOf(
                                    recipe.objectId
                                ),
                                date = System.currentTimeMillis()
                            )
                        )
                        Log.d("RECIPE_MODEL", sharedPreferences.getRecipesRecommendedByModel().toString())
                        return
                    }
                    // Otherwise the id is appended to the stored ids; an id already present is
                    // added again, and copy keeps the record's original date.
                    val list = arrayListOf<String>()
                    val current =
                        sharedPreferences.getRecipesRecommendedByModel()?.recipesObjectIdsRecommendedByModel
                            ?: emptyList()
                    list.addAll(current)
                    list.add(recipe.objectId)
                    Log.d("RECIPE_MODEL", list.toString())
                    sharedPreferences.setRecipesRecommendedByModel(
                        sharedPreferences.getRecipesRecommendedByModel()
                            ?.copy(recipesObjectIdsRecommendedByModel = list))
                } else
                    Log.d("RECIPE_MODEL", "NOT RECOMMENDED BY MODEL")
            }
            }
        }
    }
