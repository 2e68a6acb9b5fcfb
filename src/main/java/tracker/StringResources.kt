package tracker

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState

object StringResources {
    /**
     * The progress tracker's extra content in the compiled form the progress sheet's lambda
     * (ProgressSheetLambda kinds 0 and 1) calls it in: the month shown and the label handed in.
     */
    @JvmStatic
    fun progressTrackerExtraContent(
        viewModel: ProgressTrackerViewModel?, monthYear: String, widgetData: List<*>,
        uiState: ProgressTrackerExtraUiState?, label: String?, parseAsDecimal: Boolean,
        composer: Composer, changed: Int,
    ) = app.compose.compiled.runComposable(composer, changed) {
        Column {
            Text(monthYear)
            label?.let { Text(it) }
        }
    }
}
