package app.progress

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategoryUiState
import kotlin.coroutines.Continuation

/**
 * The widget library's state (ProgressActions kind 0) from the widgets of the selected category
 * (WidgetCombineTransform): the list, its size and the search text it was listed for.
 */
class WidgetStateMapper(
    private val viewModel: ProgressTrackerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> ProgressTrackerWidgetByCategoryUiState {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(widgets: Any?): ProgressTrackerWidgetByCategoryUiState {
        val list = widgets as List<ProgressTrackerWidgetByCategory>? ?: emptyList()
        return ProgressTrackerWidgetByCategoryUiState(
            canScrollToTop = list.isNotEmpty(),
            widgetSize = list.size,
            widgetList = list,
            querySearched = viewModel.searchQuery.value,
        )
    }
}
