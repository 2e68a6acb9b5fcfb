/*
 * Passes the daily record and collected inputs to the food repository with the current animation
 * flag, then resets the view model's pending logs and daily record before emitting the result.
 */
package app.tallaria

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.ArrayList

/**
 * Emit meal processing response.
 */
internal suspend fun LiveDataScope<Response<*>>.emitResponse(viewModel: TallariaViewModel, daily: DailyRecord, logs: ArrayList<Note>, food: ArrayList<List<Text>>, meal: ArrayList<ChatIntentExtractionResult>, label: ArrayList<Note2>, meals: ArrayList<MealEntry>, appPreferences: List<Date>, user: Boolean, label2: String) {
    val result = viewModel.foodRepo.processMeals(
        daily,
        logs,
        food,
        meal,
        label,
        meals,
        appPreferences,
        viewModel.isAnimated.value == true,
        user,
        label2
    )
    // Cleared only after processMeals returns, so if it throws the pending state is kept.
    viewModel.mealLogs = emptyList()
    viewModel.dailyRecord = null
    emit(result)
}
