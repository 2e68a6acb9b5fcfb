package app.progress

import app.di.AppComponent
import app.di.BaseApplication
import app.zalretec.ZalreTecRepository
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

/** The check-in view model, under the name FetchDateRangeLiveDataCoroutine gives it. */
typealias MainViewModel = CheckInViewModel

/**
 * The stored day records from [start] to [end], as the check-in's tracking repository
 * (nutritionPlanner) reads a date range: with their meals, from the device (no sync).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun ZalreTecRepository.fetch(start: Date, end: Date, fetchMealSchedule: Boolean, showIsLoading: Boolean): Response<List<DailyRecord>> =
    ((DraletoApplication.context.applicationContext as BaseApplication).generatedComponent() as AppComponent)
        .createDailyRecordRepository2().getDailyRecords(false, start, end)
