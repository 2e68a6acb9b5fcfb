package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import app.lazylist.LazyListMeasureStateHorizontal
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.PlaceholderLockedFeature
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.TitleWidget
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory

/**
 * One page of the progress widgets pager: the category's widget title, or its locked card for a premium
 * widget of a user without a subscription; a tap gives haptic feedback and opens the widget's detail.
 * [shouldShowNewLabel], [horizontalState] and [categories] are the pager's (no "new" label in the resources).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun progressListItem(
    activity: HapticFeedback,
    isUserPremium: Boolean,
    pagerScope: LazyItemScope,
    category: ProgressTrackerWidgetByCategory,
    pageIndex: Int,
    shouldShowNewLabel: Boolean,
    viewModel: ProgressTrackerViewModel,
    horizontalState: LazyListMeasureStateHorizontal,
    categories: List<ProgressTrackerWidgetByCategory>,
) {
    val widget = category.widget ?: return
    with(pagerScope) {
        Column(
            Modifier.fillParentMaxWidth().padding(16.dp).clickable {
                activity.performHapticFeedback(HapticFeedbackType.LongPress)
                viewModel.loadWidgetDetail(widget)
            }
        ) {
            if (widget.isPremiumFeature && !isUserPremium) {
                PlaceholderLockedFeature(widget, 16f)
            } else {
                TitleWidget(widget.iconId, widget.title, 8f)
            }
        }
    }
}
