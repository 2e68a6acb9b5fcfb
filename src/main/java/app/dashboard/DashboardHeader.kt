package app.dashboard

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The plan dashboard's week header: the week it shows (its index in PlanData.dailyRecordsByWeek, null
 * before one is chosen) and that week's days, which UiCallback kind 20 puts in whenever the plan is
 * loaded again. Nothing else in the tree reads or builds it.
 */
class DashboardHeader {

    /** The index of the week shown; null before one is chosen. */
    var weekIndex: Int? = null

    private val days = MutableStateFlow<List<DailyRecord>>(emptyList())

    /** The days of the week shown, in the order they were given. */
    val weekDays: StateFlow<List<DailyRecord>> get() = days

    fun currentWeekIndex(): Int? = weekIndex

    /** Shows [records] as the days of the week. */
    fun updateWeek(records: List<DailyRecord>) {
        days.value = records
    }
}
