package app.progress

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * Passes the repository's Response through unchanged; callers handle Success and Error.
 */
suspend fun MainViewModel.dailyRecordsFetch(): Response<List<DailyRecord>> = userPreferences.dailyRecordsRepository.fetchDailyRecords()
