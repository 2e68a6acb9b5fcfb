package app.calendar

import app.planner2.PlannerViewModel
import chatitems.ChatMessage
import coachui.AssistantMessage
import coachui.CoachMessage
import coachui.UserMessage
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/** The text an entry of the coach chat shows (null for entries without text), as CaptureLambda compares it. */
internal fun CoachMessage.text(): String? = when (this) {
    is UserMessage -> text
    is AssistantMessage -> text
    is ChatMessage.GeminiBasicText -> text
    else -> null
}

/** PlannerViewModel.removeDailyRecord as the recipe sheet's delete choice calls it (CaptureLambda kind 2). */
internal fun PlannerViewModel.removeRecord(dailyRecord: DailyRecord) = removeDailyRecord(dailyRecord)

/** PlannerViewModel.addRecipeToMeal as the recipe sheet's delete choice calls it (CaptureLambda kind 2). */
internal fun PlannerViewModel.addRecipeFood(recipeToMeal: Pair<Recipe, Meal>) = addRecipeToMeal(recipeToMeal)
