/*
 * Lays out the share-to-dates screen in a constraint layout, with a calendar column above a bottom
 * bar. The column holds a top bar and a divider that updateDividerVisibility shows or hides as the
 * list scrolls. Below them sits a lazy calendar whose gesture handler and items share the
 * selection state passed in. The bottom bar gets the selected dates and a ShareDateSelectionAction
 * that performs the share.
 */
package app.calendar.week

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.fragment.app.FragmentActivity
import app.dialog.ShareAsTemplateViewModel
import app.pushnotification.sheet.HomeViewModel
import app.sync.DraletoEventLogger as AnalyticsLogger
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The state is hoisted. The MutableState and ref parameters are read and written by the gesture
 * handler, the calendar items and the bottom bar. This function keeps only the divider flag, the
 * list coordinates and the scroll connection.
 */
@Composable
internal fun ShareScreenContent(
    scrollState: ConstraintLayoutScope,
    onDone: Function0<Unit>,
    backgroundColor: Color,
    selectedDates: Ref.ObjectRef<SnapshotStateList<Date>>,
    shareState: HomeViewModel,
    fragmentActivity: FragmentActivity,
    viewModel: ShareAsTemplateViewModel,
    calendarState: LazyListState,
    dates: List<Date>,
    showDialog: MutableState<Boolean>,
    isSelectionLocked: MutableState<Boolean>,
    selectionState: MutableState<Date?>,
    titleState: MutableState<String?>,
    pendingState: MutableState<String?>,
    hasChanges: MutableState<String?>,
    scope: CoroutineScope,
    dateState: MutableState<Date?>,
    countState: MutableState<Int>,
    loadingState: MutableState<Boolean?>,
    context: Context,
    analytics: AnalyticsLogger,
    pendingDeleteState: MutableState<SnapshotStateList<*>?>
) {
    with(scrollState) {
        // Two refs are enough. The content column's bottom links to the bottom bar's top, so the
        // calendar ends where the bar starts instead of running under it.
        val (contentRef, bottomRef) = createRefs()
        Column(
            modifier = Modifier
                .background(backgroundColor, RectangleShape)
                .padding(bottom = 2.dp)
                .constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(bottomRef.top)
                }
        ) {
            // It is remembered without keys, so the connection keeps the viewModel from the first
            // composition even if a different one is passed later.
            val nestedScrollConnection = remember { ShareNestedScrollConnection(viewModel) }
            val showDivider = remember { mutableStateOf(false) }
            // Filled by onGloballyPositioned on the list and read by both the divider check and
            // the calendar items. It stays null until the list is first laid out.
            val listCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
            // Recalcula la visibilidad del separador al desplazar la lista.
            LaunchedEffect(calendarState.firstVisibleItemIndex, calendarState.firstVisibleItemScrollOffset) {
                // Keyed on index and offset, so the check reruns on every scroll step, cancelling
                // the run before it.
                updateDividerVisibility(dates, calendarState, listCoordinates, showDivider)
            }
            Column(modifier = Modifier.background(colorResource(id = 2131099773), RectangleShape)) {
                ShareTopBar()
                if (showDivider.value) {
                    // The divider colour switches between a light and a dark grey with the system
                    // theme.
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = Color(if (!isSystemInDarkTheme()) 0xFFE1E1E1 else 0xFF3E3E3E)
                    )
                }
            }
            // User scrolling is on only while showDialog is true. Nested scroll events from the
            // list are reported to the remembered connection.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .nestedScroll(nestedScrollConnection)
                    .pointerInput(isSelectionLocked.value) {
                        // Keyed on the lock value, so toggling isSelectionLocked restarts this
                        // gesture coroutine with the new value.
                        handleSelectionGestures(
                            viewModel,
                            dates,
                            selectedDates,
                            isSelectionLocked,
                            selectionState,
                            titleState,
                            pendingState,
                            hasChanges,
                            scope,
                            dateState,
                            showDialog
                        )
                    }
                    .padding(horizontal = 20.dp)
                    .onGloballyPositioned { listCoordinates.value = it },
                state = calendarState,
                userScrollEnabled = showDialog.value
            ) {
                // Items get the same selection, title, date and dialog states that the gesture
                // handler writes, plus the list coordinates captured above.
                shareCalendarItems(
                    backgroundColor,
                    countState,
                    viewModel,
                    selectedDates,
                    isSelectionLocked,
                    scope,
                    titleState,
                    loadingState,
                    dateState,
                    showDialog,
                    listCoordinates,
                    dates
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
        // Handle date selection for sharing
        val selectionHandler = ShareDateSelectionAction(
            context = context,
            fragmentActivity = fragmentActivity,
            selectedDates = selectedDates,
            viewModel = viewModel,
            callbacks = analytics,
            dailyTemplateState = pendingDeleteState
        )
        // The action above is rebuilt on every recomposition and takes pendingDeleteState as its
        // template list. Reading isNotEmpty from the snapshot list during composition makes the
        // bar recompose when the selection gains its first date or loses its last.
        ShareBottomBar(
            Modifier.constrainAs(bottomRef) { bottom.linkTo(parent.bottom) },
            selectedDates.element.isNotEmpty(),
            selectedDates.element,
            shareState,
            fragmentActivity,
            selectionHandler,
            viewModel
        )
    }
}
