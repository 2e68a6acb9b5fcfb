package coachactions

import app.sync.DailyRecordRepository2
import coachui.GeminiAction
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * Copying and pasting a day or a meal of the plan, as the coach proposes it. The action's params
 * name the day ("date", yyyy-MM-dd; today when absent) and the meal ("meal": the meal type id,
 * 0 breakfast .. 4 dinner). A copy returns the action carrying the copied day or meal; the paste
 * that follows (CoachViewModel hands it the pending copy) puts its items into the meals of the
 * target day and saves that day.
 */

internal fun actionDate(action: GeminiAction): Date =
    action.params?.get("date")?.toString()?.let {
        try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it)
        } catch (e: Exception) {
            null
        }
    } ?: Date()

internal fun actionMealType(action: GeminiAction): Int? = ReminderParams.int(action.params?.get("meal"))

internal suspend fun recordOf(repository: DailyRecordRepository2, action: GeminiAction): Response<DailyRecord> =
    when (val result = repository.getDailyRecordByDate(actionDate(action))) {
        is Response.Success -> result.data?.let { Response.Success(it) } ?: Response.Error(Failure.DataNotFound())
        is Response.Error -> result
    }

/** The target meal takes the items of [source]; its own targets, time and order stay. */
internal fun fillMeal(target: Meal, source: Meal) {
    val copy = source.copy()
    target.foods = copy.foods
    target.recipes = copy.recipes
    target.quickItems.clear()
    target.quickItems.addAll(copy.quickItems)
    target.plannerFoods.clear()
    target.plannerFoods.addAll(copy.plannerFoods)
}

class CopyDayActionUseCase(private val repository: DailyRecordRepository2) {
    suspend fun execute(action: GeminiAction): Response<GeminiAction> =
        when (val record = recordOf(repository, action)) {
            is Response.Success -> Response.Success(action.copy(copiedDay = record.data))
            is Response.Error -> record
        }
}

class PasteDayActionUseCase(private val repository: DailyRecordRepository2) {
    suspend fun execute(action: GeminiAction, copiedDay: DailyRecord?): Response<GeminiAction> {
        if (copiedDay == null) return Response.Error(Failure.DataNotFound())
        val target = when (val record = recordOf(repository, action)) {
            is Response.Success -> record.data
            is Response.Error -> return record
        }
        for (meal in target.meals) {
            val source = copiedDay.meals.firstOrNull { it.mealTypeModel.id == meal.mealTypeModel.id } ?: continue
            fillMeal(meal, source)
        }
        target.requireUpdate = true
        return when (val saved = repository.updateDailyRecord(target)) {
            is Response.Success -> Response.Success(action)
            is Response.Error -> saved
        }
    }
}

class CopyMealActionUseCase(private val repository: DailyRecordRepository2) {
    suspend fun execute(action: GeminiAction): Response<GeminiAction> {
        val record = when (val result = recordOf(repository, action)) {
            is Response.Success -> result.data
            is Response.Error -> return result
        }
        val type = actionMealType(action)
        val meal = record.meals.firstOrNull { type == null || it.mealTypeModel.id == type }
            ?: return Response.Error(Failure.DataNotFound())
        return Response.Success(action.copy(copiedMeal = meal.copy()))
    }
}

class PasteMealActionUseCase(private val repository: DailyRecordRepository2) {
    suspend fun execute(action: GeminiAction, copiedMeal: Meal?): Response<GeminiAction> {
        if (copiedMeal == null) return Response.Error(Failure.DataNotFound())
        val target = when (val record = recordOf(repository, action)) {
            is Response.Success -> record.data
            is Response.Error -> return record
        }
        val type = actionMealType(action) ?: copiedMeal.mealTypeModel.id
        val meal = target.meals.firstOrNull { it.mealTypeModel.id == type } ?: return Response.Error(Failure.DataNotFound())
        fillMeal(meal, copiedMeal)
        target.requireUpdate = true
        return when (val saved = repository.updateDailyRecord(target)) {
            is Response.Success -> Response.Success(action)
            is Response.Error -> saved
        }
    }
}
