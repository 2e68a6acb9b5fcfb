/*
 * Updates a selected-days state list from a list of dates. Id 0 replaces its contents with the
 * dates reduced to start of day and passed through Qj.o_2.x0; any other id appends the dates
 * unchanged.
 */
package app.databasetab

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.util.dates.AppUtils
import java.util.Date

class SelectedDaysUpdater(val selectedDays: SnapshotStateList<Date>,
                          val id: Int) : Function1<List<Date>, Unit> {
  override fun invoke(dates: List<Date>) {
    when (id) {
      0 -> {
        val normalizedDates: List<Date> = Qj.o_2.x0(dates.map { AppUtils.startOfDay(it) })
        selectedDays.clear()
        selectedDays.addAll(normalizedDates)
      }
      else -> {
        selectedDays.addAll(dates)
      }
    }
  }
}
