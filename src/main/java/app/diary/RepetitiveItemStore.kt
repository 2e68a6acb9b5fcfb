package app.diary

import app.sync.RegularItemsFacade
import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import java.util.Date

/** The user's repetitive (repeated) items as the calendar merges them into its plan ([RepetitiveItemsMerge]). */
class RepetitiveItemStore(private val regularItems: RegularItemsFacade) {
    /**
     * The repetitive items that fall on one of [selectedDates] (every item when none is picked),
     * for the days of [planData].
     */
    suspend fun fetchRepetitiveItems(selectedDates: List<Date>, planData: PlanData): List<RepetitiveRegularItem?> {
        val items = regularItems.getRepetitiveItems()
        if (selectedDates.isEmpty()) return items
        val days = selectedDates.map { startOfDay(it).time }.toSet()
        return items.filter { item -> item.datesUTC.any { startOfDay(it).time in days } }
    }
}

/** [PlanData] with [dailyrecordsNotEmpty] (a body property, not in its constructor) set on the copy. */
fun PlanData.copy(dailyrecordsNotEmpty: List<DailyRecord>): PlanData =
    copy().also { it.dailyrecordsNotEmpty = dailyrecordsNotEmpty }
