package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import plan.ui.models.DailyRecordPlanData
import java.util.Calendar
import java.util.Date

/**
 * The plan loaded for the plan tab: one slot per day (keyed by daily-record id), the user's
 * fastings, and the views the screens read from it (days in date order, days grouped by week,
 * connected days). The views are computed from the map on each read, so a record replaced in a
 * slot shows everywhere.
 */
@Keep
data class PlanData(
    val fastings: List<Fast>,
    val dailyRecordIDWithDailyRecordHashMap: HashMap<String, DailyRecordPlanData>,
    val user: User? = null
) {
    /** Days that have at least one logged item; filled by the calendar loader when it syncs. */
    var dailyrecordsNotEmpty: List<DailyRecord> = emptyList()

    /** Every day slot, earliest first. */
    @get:JvmName("dailyRecordPlanDataList")
    val dailyRecordPlanData: List<DailyRecordPlanData>
        get() = dailyRecordIDWithDailyRecordHashMap.values.sortedBy { it.dailyRecord.realRegistrationDate }

    /** The days grouped by calendar week, earliest week first; the pager of weeks shows one page each. */
    @get:JvmName("dailyRecordsByWeekList")
    val dailyRecordsByWeek: List<DailyRecordWeek>
        get() {
            val weeks = LinkedHashMap<String, ArrayList<DailyRecordPlanData>>()
            dailyRecordPlanData.forEach {
                val code = DailyRecordWeek.weekYearCode(it.dailyRecord.realRegistrationDate)
                weeks.getOrPut(code) { ArrayList() }.add(it)
            }
            return weeks.map { DailyRecordWeek(it.key, it.value) }
        }

    /**
     * The days of each week keyed by the daily-record id of the week's first day (the id a week
     * view builds from its first date).
     */
    val dailyRecordIDByDailyRecordPlanDataList: HashMap<String, List<DailyRecordPlanData>>
        get() {
            val result = HashMap<String, List<DailyRecordPlanData>>()
            dailyRecordsByWeek.forEach { week ->
                val first = week.dailyRecordPlanData.firstOrNull() ?: return@forEach
                val userPrefix = first.dailyRecord.dailyRecordID.take(4)
                val calendar = Calendar.getInstance()
                calendar.time = first.dailyRecord.realRegistrationDate
                calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                result[DailyRecordModel.generateDailyRecordIDModel(calendar.time, userPrefix)] = week.dailyRecordPlanData
            }
            return result
        }

    /** The slots of the days up to the end of today (the days a streak can count). */
    val dailyRecordIDWithDailyRecordHashMapFiltered: HashMap<String, DailyRecordPlanData>
        get() {
            val endOfToday = endOfToday()
            return HashMap(dailyRecordIDWithDailyRecordHashMap.filterValues { !it.dailyRecord.realRegistrationDate.after(endOfToday) })
        }

    /** The ids of the days up to the end of today, earliest first. */
    @get:JvmName("dailyRecordIDByDailyRecordPlanDataListFilteredList")
    val dailyRecordIDByDailyRecordPlanDataListFiltered: List<String>
        get() {
            val endOfToday = endOfToday()
            return dailyRecordPlanData
                .filter { !it.dailyRecord.realRegistrationDate.after(endOfToday) }
                .map { it.dailyRecord.dailyRecordID }
        }

    /** How many days of the plan were connected (opened by the user). */
    @get:JvmName("dailyRecordsConnectedCount")
    val dailyRecordsConnected: Int
        get() = dailyRecordIDWithDailyRecordHashMap.values.count { it.dailyRecord.isConnected }

    // The getter forms, for the callers that use them.
    /**
     * Puts [dailyRecords] (days read again, e.g. after the week's perfect-week check) into their
     * slots, keeping each slot's meals; a day without a slot gets one.
     */
    fun updateDailyRecordsList(dailyRecords: List<DailyRecord>) {
        dailyRecords.forEach { record ->
            val slot = dailyRecordIDWithDailyRecordHashMap[record.dailyRecordID]
            if (slot != null) {
                slot.dailyRecord = record
            } else {
                dailyRecordIDWithDailyRecordHashMap[record.dailyRecordID] = DailyRecordPlanData(record.mealProgress.meals, record)
            }
        }
    }

    fun getDailyRecordPlanData(): List<DailyRecordPlanData> = dailyRecordPlanData

    fun getDailyRecordsByWeek(): List<DailyRecordWeek> = dailyRecordsByWeek

    fun getDailyRecordIDByDailyRecordPlanDataListFiltered(): List<String> = dailyRecordIDByDailyRecordPlanDataListFiltered

    fun getDailyRecordsConnected(): Int = dailyRecordsConnected

    /** The index, in dailyRecordsByWeek, of the week that holds dailyRecord; -1 when none does. */
    fun fetchIndexOfDailyRecordByWeek(dailyRecord: DailyRecord): Int {
        val code = DailyRecordWeek.weekYearCode(dailyRecord.realRegistrationDate)
        return dailyRecordsByWeek.indexOfFirst { it.weekYearCode == code }
    }

    private fun endOfToday(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.time
    }
}
