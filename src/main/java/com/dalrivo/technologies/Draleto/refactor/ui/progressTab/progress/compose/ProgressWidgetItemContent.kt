/*
 * Draws a widget's grid card as a column: the widget's title and, when it has one, its subtitle on
 * a second line. Both are string resource ids, resolved at draw time.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import app.helpers2.ActivityHolder
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import kotlin.jvm.internal.Ref
import app.progress.ProgressTrackerViewModel

/** The card drawn in a widget's grid cell: its title and, where it has one, its subtitle. */
@Composable
internal fun ProgressWidgetItemContent(
    widget: ProgressTrackerWidgetUi,
    uiState: State<ProgressTrackerUiState?>?,
    availableWidgetsState: MutableState<*>,
    index: Int,
    callbacks: ProgressTrackerViewModel,
    selectedWidgetId: MutableState<Boolean>,
    showCalendar: MutableState<Boolean>,
    activity: ActivityHolder,
    job: Ref.ObjectRef<Any?>,
    season: MutableState<Boolean>,
    isUserScrolling: MutableState<Boolean>,
    isDragging: MutableState<Boolean>
) {
    // The Column gets no modifier, so its size and padding come from whatever holds it.
    Column {
        // stringResource resolves the title in the current locale.
        Text(stringResource(widget.title))
        // A null subtitle draws no second line. A non-null one must be a valid string resource id.
        widget.subtitle?.let { Text(stringResource(it)) }
    }
}
