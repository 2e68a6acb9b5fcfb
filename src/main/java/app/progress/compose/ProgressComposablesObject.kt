package app.progress.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable

/**
 * The photo summary card in the compiled form its restart lambda (ClearMealSuspend kind 5) calls, and
 * the photo comparison section under the name ProgressSectionsAction calls it by (a static member,
 * no ColumnScope receiver): the section drawn in its own column, with the same defaults.
 */
object ProgressComposables {

    @JvmStatic
    @Composable
    fun PhotoComparisonSection(
        weightEarliest: WeightImmutable?,
        zalreTecEarliest: ZalreTecImmutable?,
        weightLatest: WeightImmutable?,
        zalreTecLatest: ZalreTecImmutable?,
        user: User?,
        isRenderGallery: Boolean = false,
        isRenderFullScreen: Boolean = true,
        dateRefreshed: Boolean = false,
        onDropdownItemClick: (String) -> Unit = {},
    ) {
        Column {
            this.PhotoComparisonSection(
                weightEarliest, zalreTecEarliest, weightLatest, zalreTecLatest, user,
                isRenderGallery, isRenderFullScreen, dateRefreshed, onDropdownItemClick
            )
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun WeightSummaryCard(
        modifier: Modifier, lastWeight: WeightImmutable?, metricPreferences: MetricPreferences?, lastZalreTec: ZalreTecImmutable?,
        showDate: Boolean, pills: List<*>, composer: Composer, changed: Int,
    ) = app.compose.compiled.runComposable(composer, changed) {
        WeightSummaryCard(modifier, lastWeight, metricPreferences, lastZalreTec, showDate, pills as List<DropdownItem>)
    }
}
