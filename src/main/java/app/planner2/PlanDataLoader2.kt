/*
 * Fetches daily records from the start of today to the end of the day given by
 * AppUtils.addWeekDays(3, now) and publishes them to upcomingDays; an error response leaves
 * upcomingDays unchanged.
 */
package app.planner2

import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import java.util.Date

class PlanDataLoader2(
	private val planViewModel: PlanViewModel,
) {

	suspend fun run() {
		val date = AppUtils.startOfDay(Date())
		val date1 = AppUtils.endOfDay(AppUtils.addWeekDays(3, Date()))
		val response = planViewModel.dailyRecordRepository.fetchDailyRecords(true, date, date1)
		when (response) {
			is Response.Success -> {
				val data = response.data
				planViewModel.upcomingDays.setValue(data)
			}
			is Response.Error -> Unit
		}
	}
}
