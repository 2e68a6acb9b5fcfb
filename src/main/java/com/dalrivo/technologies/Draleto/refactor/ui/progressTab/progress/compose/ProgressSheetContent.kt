/*
 * Lays out a bottom sheet body: a drag handle, an optional divider and a reversed lazy list capped
 * at 70 percent of screen height, with a fixed footer holding a primary button laid over the
 * bottom. The list's content comes from ProgressSheetItems, which receives most parameters
 * unchanged. The footer measures itself and writes its height into bottomBarHeight, the same state
 * handed to ProgressSheetItems, so the list content can read the bar's size. Touches on the list
 * are forwarded as a boolean through onPointerEvent.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import buttons.PrimaryButton
import app.ui.components.SheetDragHandle
import lists.ProgressSheetItems
import app.dispatch2.DailyRecordList
import app.ui.helpers2.isDarkTheme
import helpers.pxToDp
import java.util.Date

@Composable
fun ProgressSheetContent(
    density: Density,
    onPointerEvent: (Boolean) -> Unit,
    bottomBarHeight: MutableState<Dp>,
    lastUpdate: Long,
    shownState: MutableState<Boolean>,
    startDate: Date,
    endDate: Date,
    filterState: DailyRecordList,
    onFilterChange: (String) -> Unit,
    onDateChange: (String) -> Unit,
    onWidgetClick: (String) -> Unit,
    onDismissRequest: () -> Unit,
    onTitleChange: (DailyRecordList) -> Unit
) {
    ConstraintLayout {
        // The Box lets the footer Column stack over the list Column instead of following it.
        Box {
            Column(modifier = Modifier.background(colorResource(2131100403), RectangleShape)) {
                val listState = rememberLazyListState()
                val showDivider = remember { mutableStateOf(false) }
                // Holds the first (index, offset) pair seen, and stays null until the effect first
                // runs.
                val firstPosition = remember { mutableStateOf<Pair<Int, Int>?>(null) }
                // Keying on index and offset reruns the effect on every scroll change. The first
                // run stores the starting position and later runs compare against it: starting at
                // (0, 0), scrolling to (0, 40) shows the divider and returning to (0, 0) hides it
                // again.
                LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) {
                    // Shows the divider once the list has moved from where it first settled
                    val position = listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
                    val initialPosition = firstPosition.value
                    if (initialPosition == null) {
                        firstPosition.value = position
                    } else {
                        showDivider.value = position != initialPosition
                    }
                }
                SheetDragHandle()
                if (showDivider.value) {
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = Color(if (!isDarkTheme()) 0xFFE1E1E1 else 0xFF3E3E3E)
                    )
                }
                val resources = LocalResources.current
                // Scales the converted screen height by 0.7, so if pxToDp gives 800 dp the list is
                // 560 dp tall.
                val maxHeight = (pxToDp(resources.displayMetrics.heightPixels).value * 0.7).dp
                LazyColumn(
                    modifier = Modifier
                        .pointerInput(Unit) {
                            awaitEachGesture { ProgressLoadingCoroutine(onPointerEvent) }
                        }
                        .height(maxHeight),
                    state = listState,
                    reverseLayout = true,
                    userScrollEnabled = true,
                    content = ProgressSheetItems(
                        bottomBarHeight,
                        lastUpdate,
                        shownState,
                        startDate,
                        endDate,
                        filterState,
                        onFilterChange,
                        onDateChange,
                        onWidgetClick,
                        onDismissRequest
                    )
                )
            }
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(colorResource(2131101756), RectangleShape)
                    .onGloballyPositioned { coordinates ->
                        bottomBarHeight.value = with(density) { coordinates.size.height.toDp() }
                    }
            ) {
                HorizontalDivider(
                    thickness = 0.5.dp,
                    color = colorResource(2131100475)
                )
                PrimaryButton(
                    modifier = Modifier.padding(
                        start = 18.dp,
                        top = 16.dp,
                        end = 18.dp,
                        bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 10.dp
                    ),
                    text = stringResource(2132020915),
                    cornerRadius = 100.dp,
                    onClick = { onTitleChange(filterState) }
                )
            }
        }
    }
}
