package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import android.content.Context
import app.locale.RecipeSortFilter
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FilterData

/**
 * Request for the recipes matching a recipe filter. Requests are compared with equals, so the
 * recipes tab can skip a fetch when nothing changed.
 */
data class RecipeFilterRemoteRequest(
    val minCalories: Double,
    val maxCalories: Double,
    val maxTime: Int,
    val tags: List<String>,
    val intolerances: List<String>,
    val sort: String?,
    val country: String,
    val databaseLanguage: String,
    val isPremium: Boolean,
    val mealTag: String?
) {
    companion object {
        /**
         * Builds the request from the filter the user set. A calorie bound of 999 or more means
         * "1000+", so the upper bound is then left open.
         */
        fun createRecipeFilterRequestWithFilterData(
            filterData: FilterData,
            dailyRecord: DailyRecord,
            intolerances: List<String>,
            sortingFilter: RecipeSortFilter?,
            user: User,
            context: Context
        ): RecipeFilterRemoteRequest {
            val max = if (filterData.rangeCalories.second >= 999) Double.MAX_VALUE else filterData.rangeCalories.second
            return RecipeFilterRemoteRequest(
                minCalories = filterData.rangeCalories.first,
                maxCalories = max,
                maxTime = filterData.timeDuration,
                tags = filterData.recipeTags.filter { it.isEnabled }.map { it.tagKey },
                intolerances = intolerances,
                sort = sortingFilter?.sortKey,
                country = user.country,
                databaseLanguage = user.databaseLanguage,
                isPremium = user.isPremium,
                mealTag = filterData.mealTag
            )
        }
    }
}
