/*
 * Forwards the widget list, the secondary-data flag and the selected extra widget id to the view
 * model's buildWidgetSections, and returns whatever that suspend call produces.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi

class CombineExtraStateJob(private val viewModel: ProgressTrackerViewModel

) {
    suspend operator fun invoke(widgets: List<ProgressTrackerWidgetUi>, showSecondary: Boolean, extraSelectedWidgetId: String?, extraState: ProgressTrackerExtraUiState?) = viewModel.buildWidgetSections( widgets, showSecondary, extraSelectedWidgetId)
}
