package app.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.ChartEntry
import app.compose.compiled.runComposable
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The progress history's pieces in the compiled form ProgressTabComposable calls them. */
object HistoryKt {
    /** stringResource(id) in compiled form. */
    @JvmStatic
    fun resolveString(composer: Composer, id: Int): String = y7.c_2.N(composer, id)

    /**
     * One month of the full-screen history (ProgressTabComposable variant 3): [monthTitle], then a row
     * per entry with its day (in the user's language) and its value followed by [unit]; with
     * [showTarget] an entry's target is shown after its value.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FullScreenHistoryItem(
        viewModel: ProgressTrackerViewModel, monthTitle: String, entries: List<ChartEntry>,
        state: ProgressTrackerExtraUiState, unit: String, showTarget: Boolean, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        val dayFormat = DateTimeFormatter.ofPattern("EEE d", Locale(state.userLanguage.lowercase()))
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
            Text(monthTitle, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            for (entry in entries) {
                Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                    Text(entry.date.format(dayFormat), Modifier.weight(1f), fontSize = 14.sp)
                    val target = entry.targetValue
                    val value = "%.1f %s".format(entry.value, unit).trim()
                    Text(if (showTarget && target != null) value + " / %.0f".format(target) else value, fontSize = 14.sp)
                }
            }
        }
    }
}
