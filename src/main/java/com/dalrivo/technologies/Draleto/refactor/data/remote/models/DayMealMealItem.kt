package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import app.ui.actions2.FoodSynonymReplacer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedPlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.Source
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.UUID

/**
 * One meal of a day as the planner host generates it (postPlanner, postYuki...; the answer is a
 * list of days, each a list of these): the meal's name and its items, planner foods or recipes
 * (MealItemPlannerGeneratorAdapter tells them apart).
 */
@Keep
data class DayMealMealItem(
    @SerializedName("meal") val meal: String = "",
    @SerializedName("mealItems") val mealItems: List<PlannerMealItem> = emptyList()
) : Serializable {

    /**
     * The meal with its items as the app's foods and recipes, in the planner's order, their names
     * in the wording of the user's country (refactorText). Items of another kind are left out.
     */
    fun toDayMealRegularItem(user: User, refactorText: FoodSynonymReplacer): DayMealRegularItem {
        val mealUID = UUID.randomUUID().toString()
        val regularItems = mealItems.mapIndexedNotNull { order, item ->
            when (item) {
                is Source -> item.toRecipe(mealUID, order, user, refactorText)
                is LocalizedPlannerFood -> item.toPlannerFood(mealUID, order, user, refactorText)
                else -> null
            } as RegularItem?
        }
        return DayMealRegularItem(meal, regularItems)
    }
}
