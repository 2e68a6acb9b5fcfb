package app.progresschart

import androidx.compose.runtime.Composer
import app.progressdata.ChartViewMode
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.DraletoComposeChartData

// Written from ComposeContentLambda (app/animation2), the only caller of these compiled-form composables; nothing
// in the tree builds the kinds that call them, and no caller shows what they draw: they draw nothing (reading).
object ChartComposables {
    /** A progress chart's card (kind 10). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ChartCard(
        data: DraletoComposeChartData, title: String, mode: ChartViewMode, unit: String, onClick: () -> Unit,
        composer: Composer, changed: Int,
    ) {
    }
}
