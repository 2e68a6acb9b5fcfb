/*
 * Builds a calendar plan for a date range. It reads the current user, the stored daily records
 * and, when fasting is enabled, the fasting days. It then generates empty per-day slots for the
 * range and fills them with the stored records. When asked to sync, it also pulls fresh records,
 * copies their meal progress onto the stored ones, and marks which days are not empty.
 */
package app.coroutines

import android.content.Context
import app.data.preferences.AppPreferences
import app.network.ServiceWrapperM
import app.sync.DailyRecordRepository2
import app.sync.FastingRepository
import app.sync.UserRepository
import analytics2.CrashLogger
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import java.util.Date

class CalendarPlanLoader
constructor(
    private val planner: UserRepository,
    private val repository: DailyRecordRepository2,
    private val fastingRepository: FastingRepository,
    context: Context,
    sharedPreferencesDraleto: AppPreferences,
    private val calendarRepository: ServiceWrapperM,
    private val fastingSync: GetCalendarRecordsUseCase
) {

    // The meal plan builder's name for loadCalendarPlan: the records and the plan of the range.
    suspend fun loadPlan(
        startDate: Date,
        endDate: Date,
        syncRemote: Boolean
    ): Pair<List<DailyRecord>, PlanData?> = loadCalendarPlan(startDate, endDate, syncRemote)

    suspend fun loadCalendarPlan(
        startDate: Date,
        endDate: Date,
        syncRemote: Boolean
    ): Pair<List<DailyRecord>, PlanData?> {
        // A missing user is logged as a calendar failure and yields an empty list with a null
        // plan; nothing else is read.
        val user = planner.getCurrentUser()
        return if (user == null) {
            CrashLogger.getInstance().log(Failure.ErrorCalendar)
            Pair(emptyList(), null)
        } else {
            // This is today's record, not one from the range. A lookup error becomes null, and the
            // value only feeds the non-fasting template.
            val planFromRoom = when (val response = repository.getDailyRecordByDate(Date())) {
                is Response.Success -> response.data
                is Response.Error -> null
            }

            // These are all stored records, not filtered by the range. On error the list is empty,
            // so the plan keeps only generated slots.
            val applications = when (val response = repository.getAllDailyRecords()) {
                is Response.Success -> response.data
                is Response.Error -> emptyList()
            }
            val fastPreferences = user.preferences?.fastPreferences

            val fastingDays = if (fastPreferences?.enabled == true) {
                fastingRepository.getFastingDays()
            } else {
                emptyList()
            }

            val planData =
                if (user.preferences?.fastPreferences?.enabled == true) {
                    DailyRecord.generateEmptyDailyRecordFasting(
                        startDate = startDate,
                        endDate = endDate,
                        userID = user.userID,
                        listDates = fastingDays
                    )
                } else {
                    DailyRecord.generateEmptyDailyRecord(
                        startDate = startDate,
                        endDate = endDate,
                        userID = user.userID,
                        data = planFromRoom
                    )
                }

            // Slots are found by dailyRecordID, and records with no slot in the range are skipped.
            // Each slot then holds the same object as the list, so later changes to list items
            // also show in the plan.
            applications.forEach { record ->
                planData[record.dailyRecordID]?.dailyRecord = record
            }

            val plan = PlanData(fastingDays, planData, user)
            // Without sync, the plan returns here with dailyrecordsNotEmpty left unset.
            if (!syncRemote) {
                return Pair(applications, plan)
            }

            // The remote window starts today, not at startDate. An error leaves the stored
            // progress unchanged.
            val syncedRecords = when (
                val response = fastingSync.getCalendarRecords(
                    startDate = Date(),
                    endDate = endDate,
                    forceRefresh = true,
                    fillEmpty = true
                )
            ) {
                is Response.Success -> response.data
                is Response.Error -> emptyList()
            }

            // Only meal progress is copied, onto the first stored record with the same ID. Synced
            // records with no stored match are dropped.
            syncedRecords.forEach { record ->
                applications.firstOrNull { record.dailyRecordID == it.dailyRecordID }
                    ?.apply { mealProgress = record.mealProgress }
            }

            val uiResponse = calendarRepository.api.fetchCalendarDays()

            plan.dailyrecordsNotEmpty = MultipleDaysCalendar.fetchDailyrecordsNotEmptyWithRepetitiveRegularItems(plan.dailyRecordPlanData.map { it.dailyRecord }, uiResponse)
            Pair(applications, plan)
        }
    }
}
