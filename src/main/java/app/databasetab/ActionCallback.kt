/*
 * Wraps four untyped arguments and an id into a no-argument callback that picks its action by id
 * when invoked. Id 0 closes a dropdown, launches removal of a custom serving and sets a spinner
 * state to 1; any other id forwards a calendar entry's date to a callback, but only if that date
 * falls inside a given range.
 */
package app.databasetab

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.util.dates.AppUtils
import app.database.removeCustomServing
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import java.util.Date

class ActionCallback(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val id: Int,
) : Function0<Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (id) {
      0 -> {
        (third as MutableState<Boolean>).value = false
        val databaseViewModel = (first as ComposeParams).databaseViewModel!!
        // launch returns at once, so the spinner state below is set to 1 before the removal has
        // finished.
        databaseViewModel.viewModelScope.launch { databaseViewModel.removeCustomServing(second as CustomServing) }
        (fourth as MutableIntState).intValue = 1
      }
      else -> {
        val calendar = first as MultipleDaysCalendar
        // Only dates inside the range, compared by day, are passed on.
        if (AppUtils.startOfDay(calendar.date) >= AppUtils.startOfDay(second as Date) &&
          AppUtils.startOfDay(calendar.date) <= AppUtils.startOfDay(third as Date)) {
          (fourth as (Date) -> Unit).invoke(calendar.date)
        }
      }
    }
  }
}
