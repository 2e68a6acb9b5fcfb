package app.planner2

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

// Readings (session 16): members the first commit's plan-day steps read on PlanViewModel under names it doesn't
// have; each points at the day-record repository the view model holds.

/** The day-record repository under the names the save and load steps read it by. */
val PlanViewModel.recordRepository: DailyRecordRepository2 get() = dailyRecordRepository
val PlanViewModel.resultSource: DailyRecordRepository2 get() = dailyRecordRepository

/** Stores [record] (a new or replaced record). */
suspend fun DailyRecordRepository2.save(record: DailyRecord): Response<Boolean> = saveDailyRecord(record)

/** The stored record of [date]'s day; a day with no record answers an error. */
suspend fun DailyRecordRepository2.loadRecord(date: Date): Response<DailyRecord> =
    when (val response = getDailyRecordByDate(date)) {
        is Response.Success -> response.data?.let { Response.Success(it) }
            ?: Response.Error(NoSuchElementException("no daily record for $date"))
        is Response.Error -> response
    }

/**
 * The records from [start] to [end] as the plan-sync step asks for them: [fromNet] syncs first; [syncId] (the
 * plan sync's id) has no counterpart in the repository, which reads by date.
 */
suspend fun DailyRecordRepository2.fetchDailyRecords(start: Date, end: Date, syncId: String, fromNet: Boolean): Response<List<DailyRecord>> =
    getDailyRecords(fromNet, start, end)
