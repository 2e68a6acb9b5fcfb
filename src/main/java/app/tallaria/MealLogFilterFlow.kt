/*
 * Registers the view model's meal logs on its daily record, then refreshes meals, stores the
 * result and emits it. Logs are deep-copied, and in template mode only logs whose id matches a
 * template meal type id are kept.
 */
package app.tallaria

import androidx.lifecycle.LiveDataScope
import app.dialog.ShareAsTemplateViewModel
import app.ui.actions2.deepCopy
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate
import java.util.UUID

internal suspend fun LiveDataScope<Response<*>>.emitMealLogs(viewModel: TallariaViewModel, selectedTemplate: ShareAsTemplateViewModel?, date: List<Int>, imageContext: Boolean, audioDuration: String) {
    viewModel.voiceResponse.value = null
    // Without a daily record it stops here, after clearing the voice response, and emits nothing.
    val daily = viewModel.dailyRecord ?: return

    val filteredLogs = if (selectedTemplate != null && selectedTemplate.isTemplateMode.value == true) {
        viewModel.mealLogs.map { it.deepCopy() }
            .filter { log ->
                val selectedIds = (selectedTemplate.template.value!! as DailyrecordTemplate).dailyrecord.mealProgress.meals.map { meal -> meal.mealTypeModel.id }
                selectedIds.contains(log.id)
            }
    } else {
        viewModel.mealLogs.map { it.deepCopy() }
    }

    val result = viewModel.userRepo.registerMealLogs(
        mealLogs = filteredLogs,
        daily = daily,
        animated = viewModel.isAnimated.value == true,
        mealDates = date,
        imageContext = imageContext,
        audioDuration = audioDuration
    )

    viewModel.meals.value = viewModel.mealRepo.getMeals()
    UUID.randomUUID().toString()
    viewModel.mealLogsResponse.value = result
    emit(result)
}
