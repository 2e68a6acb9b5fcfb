package planner

import app.sync.DailyRecordRepository2
import app.sync.FastingRepository
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import java.util.Date
import plan.ui.models.DailyRecordPlanData

/**
 * Loads the plan of the calendar window: the stored days from startDate to endDate (with sync, the
 * server's days of the window are brought in first) and the PlanData built from them, one slot per
 * day keyed by its id, with the user's fasts and the user. The PlanData is null when the days
 * could not be read; the list of days is then empty.
 */
class LoadCalendarPlanCoroutine(
    private val records: DailyRecordRepository2,
    private val fastingRepository: FastingRepository,
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(startDate: Date, endDate: Date, sync: Boolean): Pair<List<DailyRecord>, PlanData?> {
        val days = records.getDailyRecords(sync, startDate, endDate).dataOrNull()
            ?: return Pair(emptyList(), null)
        val slots = HashMap<String, DailyRecordPlanData>()
        days.forEach { slots[it.dailyRecordID] = DailyRecordPlanData(it.meals, it) }
        val fasts = fastingRepository.getFasts().dataOrNull() ?: emptyList()
        return Pair(days, PlanData(fasts, slots, userRepository.getCurrentUser()))
    }
}
