package app.dailyrecord

import app.diary.fetchRecords
import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

/**
 * The preferences store the meal plan builder's view model (app.diary.MealPlanBuilderViewModel) is
 * built with: the calendar's record steps read the stored days of a range through it.
 */
class PreferencesStore(private val records: DailyRecordRepository2) {
    /** The stored records from [start] to [end] (synced first when [isSync]). */
    suspend fun fetchRecords(start: Date, end: Date, isSync: Boolean): Response<List<DailyRecord>> =
        records.fetchRecords(start, end, isSync)
}
