package app.diary

import app.database.DatabaseViewModel
import app.sync.DailyRecordRepository2
import app.coroutines.GetCalendarRecordsUseCase
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import plan.ui.models.DailyRecordPlanData
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date

// Readings: members the first commit's plan-calendar steps read on PlanCalendarViewModel and its
// neighbours under names those classes don't have. Each points at the nearest value or repository that exists.

/** The shown week's days, as the range screen's week step collects them. */
val PlanCalendarViewModel.weekFlow get() = calendarState.weekDays

/** The day page's flows under the names its older collect steps use (the kinds PlanDayCollector gives them). */
val PlanCalendarViewModel.dayUiState get() = dailyRecordUpdatedProgress
val PlanCalendarViewModel.dayEvents get() = copyState

/** The stored records from [start] to [end] (synced first when [isSync]). */
suspend fun DailyRecordRepository2.fetchRecords(start: Date, end: Date, isSync: Boolean): Response<List<DailyRecord>> =
    getDailyRecords(isSync, start, end)

/**
 * Stores [safeRecord] with its flags: a new record when [createIfMissing], else an update of the stored one.
 * [sendEdge] (whether the change is sent on) has no counterpart here: the repository stores locally.
 */
suspend fun DailyRecordRepository2.applyFlags(safeRecord: DailyRecord, createIfMissing: Boolean, sendEdge: Boolean): Response<Boolean> =
    if (createIfMissing) saveDailyRecord(safeRecord) else updateDailyRecord(safeRecord)

/** The meal whose options the day page's meal menu shows (the menu's edit steps act only while one is open). */
val DatabaseViewModel.mealToEdit: Meal? get() = sheetOptionsFlow.value

/** The meals update step of the calendar (ReplaceMealsCoroutine), through the day-record repository. */
val PlanCalendarViewModel.updateMealsUseCase: UpdateMealsUseCase get() = UpdateMealsUseCase(dailyRecordRepository)

/**
 * Stores a day's meals (a reading of the calendar's replace step): the stored day of [date] gets [meals] in place
 * of its own. [mode] names how ("replace", the only mode a caller passes). A day that isn't stored answers an
 * error.
 */
class UpdateMealsUseCase(private val repository: DailyRecordRepository2) {
    suspend fun execute(meals: List<Meal>, mode: String, date: Date): Response<Boolean> {
        val record = (repository.getDailyRecordByDate(date) as? Response.Success<DailyRecord?>)?.data
            ?: return Response.Error(NoSuchElementException("no daily record for $date"))
        record.mealProgress.meals = meals
        return repository.updateDailyRecord(record)
    }
}


/** The calendar's records of a range (RefreshPlanRecords): synced first when [forceRefresh], gaps padded when [fillEmpty]. */
suspend fun GetCalendarRecordsUseCase.fetchRecords(start: Date, end: Date, forceRefresh: Boolean, fillEmpty: Boolean): Response<List<DailyRecord>> =
    getCalendarRecords(start, end, forceRefresh, fillEmpty)

/** The plan with its day slots replaced by [dailyRecordPlanData] (keyed by daily-record id, as RefreshPlanRecords builds them). */
fun PlanData.copy(dailyRecordPlanData: Map<String, DailyRecordPlanData>): PlanData =
    copy(dailyRecordIDWithDailyRecordHashMap = HashMap(dailyRecordPlanData))
