package resources

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressSectionTitle

/**
 * The progress tracker's item under the holder name the minifier left (resources.StringResources),
 * as its restart lambda (ProgressItemLambda, variant 0) calls it.
 */
object StringResources {
    /**
     * The tracker's section title over the titles of the widgets [viewModel] holds; a tap runs
     * [onClick]. No file shows the item, so it is the plainest view of what it is given (reading).
     */
    @JvmStatic
    @Composable
    fun ProgressItem(viewModel: ProgressTrackerViewModel?, onClick: () -> Unit) {
        val state = viewModel?.uiState?.collectAsState()
        Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp)) {
            ProgressSectionTitle()
            state?.value?.widgets.orEmpty().forEach { Text(text = stringResource(it.title)) }
        }
    }

    /**
     * A chart entry's row in compiled form (ClearMealSuspend's kinds outside 0-6): [title], then the
     * entry's value and date; a tap runs [onClick] while [enabled]. The extra state and view model are not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(
        entry: app.chart.ChartEntry,
        extraState: com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState,
        title: String, onClick: app.ui.compose2.SyncToggleAction, enabled: Boolean, viewModel: ProgressTrackerViewModel,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.compose.compiled.runComposable(composer, changed) {
        Column(modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onClick() }.padding(12.dp)) {
            Text(text = title)
            Text(text = "${entry.value} · ${entry.date}")
        }
    }
}
