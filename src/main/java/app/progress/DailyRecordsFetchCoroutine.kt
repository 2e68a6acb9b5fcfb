/*
 * Fetches the daily records through the user preferences' repository and returns its Response
 * unchanged.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

suspend fun CheckInViewModel.dailyRecordsFetch(): Response<List<DailyRecord>> = userPreferences.dailyRecordsRepository.fetchDailyRecords()
