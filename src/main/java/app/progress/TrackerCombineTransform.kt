package app.progress

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategoryUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import kotlin.coroutines.Continuation

/**
 * The widget library's searched list (ProgressActions kind 1) from the latest [ProgressTrackerViewModel]
 * values in the order ProgressActions combines them: the widgets, the active ones, the search text and
 * the user's extra state. The widgets whose title holds the text (all for an empty text) are listed,
 * the active ones first in the user's order; a free user's list leaves out the premium widgets.
 */
class TrackerCombineTransform(
    private val viewModel: ProgressTrackerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Array<Any?>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(values: Array<Any?>): Any? {
        val widgets = values[0] as List<ProgressTrackerWidgetUi>? ?: emptyList()
        val active = (values[1] as List<ProgressTrackerWidgetByCategory>?)?.map { it.key } ?: emptyList()
        val query = (values[2] as String?).orEmpty().trim()
        val extras = values[3] as ProgressTrackerExtraUiState?
        val shown = widgets
            .filter { extras?.isUserPremium != false || !it.isPremiumFeature }
            .filter { query.isEmpty() || viewModel.context.getString(it.title).contains(query, ignoreCase = true) }
            .sortedBy { active.indexOf(it.id).let { index -> if (index < 0) Int.MAX_VALUE else index } }
            .map { ProgressTrackerWidgetByCategory(it.id, it) }
        return ProgressTrackerWidgetByCategoryUiState(
            canScrollToTop = shown.isNotEmpty(),
            widgetSize = shown.size,
            widgetList = shown,
            querySearched = query,
        )
    }
}
