/*
 * Applies the record to the view model's record repository with createIfMissing and sendEdge both
 * set, and returns the repository's result.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

internal suspend fun nutritionHydrationInsertSuspend(
    record: DailyRecord,
    viewModel: PlanCalendarViewModel
) = viewModel.recordRepository.applyFlags(
    safeRecord = record,
    createIfMissing = true,
    sendEdge = true
)
