package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dispatch2.DailyRecordList
import java.text.DateFormat
import java.util.Date

/**
 * The progress sheet's list (ProgressSheetContent, laid out reversed): first a spacer as high as the
 * bottom bar laid over the list, then one row per entry of the list handed in (a tap hands the entry
 * to onFilterChange), then the period shown, from startDate to endDate.
 */
class ProgressSheetItems(
    private val bottomBarHeight: MutableState<Dp>,
    private val lastUpdate: Long,
    private val shownState: MutableState<Boolean>,
    private val startDate: Date,
    private val endDate: Date,
    private val filterState: DailyRecordList,
    private val onFilterChange: (String) -> Unit,
    private val onDateChange: (String) -> Unit,
    private val onWidgetClick: (String) -> Unit,
    private val onDismissRequest: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { Spacer(Modifier.height(bottomBarHeight.value)) }
        val entries = filterState.toList()
        scope.items(entries.size) { index ->
            val entry = entries[index].toString()
            Text(entry, Modifier.clickable { onFilterChange(entry) }.padding(horizontal = 18.dp, vertical = 12.dp))
        }
        scope.item {
            val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
            Text("${format.format(startDate)} - ${format.format(endDate)}", Modifier.padding(18.dp))
        }
    }
}
