package app.calendar.week

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import app.dialog.ShareAsTemplateViewModel
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.R
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import kotlin.jvm.internal.Ref

/*
 * The parts of the share-to-days screen (ShareScreenContent): a title, the days to pick from (one
 * row each, a tap adds or removes the day; days shared before are marked), the divider under the
 * title once the list scrolls, and the share button, which runs the screen's date action
 * (ShareDateSelectionAction).
 */

/** Scrolling the day list counts as the user's interaction with the template screen. */
class ShareNestedScrollConnection(private val viewModel: ShareAsTemplateViewModel) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        viewModel.onUserInteraction()
        return Offset.Zero
    }
}

/** The divider under the title shows once the list is scrolled. Reading: [dates] and [listCoordinates] don't change it. */
@Suppress("UNUSED_PARAMETER")
fun updateDividerVisibility(dates: List<Date>, state: LazyListState, listCoordinates: MutableState<LayoutCoordinates?>, showDivider: MutableState<Boolean>) {
    showDivider.value = state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 0
}

@Composable
fun ShareTopBar() {
    Text(
        text = stringResource(R.string.sharing),
        color = colorResource(2131099898),
        fontSize = 18.sp,
        modifier = Modifier.fillMaxWidth().padding(20.dp)
    )
}

/**
 * Taps on the day list count as the user's interaction with the template screen (the rows take
 * the picks themselves). Reading: the other states are the rows'.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun PointerInputScope.handleSelectionGestures(
    viewModel: ShareAsTemplateViewModel,
    dates: List<Date>,
    selectedDates: Ref.ObjectRef<SnapshotStateList<Date>>,
    isSelectionLocked: MutableState<Boolean>,
    selectionState: MutableState<Date?>,
    titleState: MutableState<String?>,
    pendingState: MutableState<String?>,
    hasChanges: MutableState<String?>,
    scope: CoroutineScope,
    dateState: MutableState<Date?>,
    showDialog: MutableState<Boolean>,
) {
    detectTapGestures(onPress = { viewModel.onUserInteraction() })
}

/**
 * One row per day of [dates]: its date and a box that is ticked while the day is picked; a tap
 * adds or removes it (not while [isSelectionLocked]), keeps the last tapped day in [dateState] and
 * the number picked in [countState]. Days shared before are drawn on [backgroundColor]'s shade.
 * Reading: the other states are the screen's.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.shareCalendarItems(
    backgroundColor: Color,
    countState: MutableState<Int>,
    viewModel: ShareAsTemplateViewModel,
    selectedDates: Ref.ObjectRef<SnapshotStateList<Date>>,
    isSelectionLocked: MutableState<Boolean>,
    scope: CoroutineScope,
    titleState: MutableState<String?>,
    loadingState: MutableState<Boolean?>,
    dateState: MutableState<Date?>,
    showDialog: MutableState<Boolean>,
    listCoordinates: MutableState<LayoutCoordinates?>,
    dates: List<Date>,
) {
    items(dates.size) { index ->
        val day = dates[index]
        val picked = selectedDates.element.contains(day)
        val sharedBefore = viewModel.existingDates.value.orEmpty().contains(day)
        val toggle = {
            if (!isSelectionLocked.value) {
                if (picked) selectedDates.element.remove(day) else selectedDates.element.add(day)
                dateState.value = day
                countState.value = selectedDates.element.size
            }
        }
        Row(
            Modifier.fillMaxWidth()
                .background(if (sharedBefore) backgroundColor.copy(alpha = 0.6f) else backgroundColor, RoundedCornerShape(8.dp))
                .clickable(onClick = toggle)
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(checked = picked, onCheckedChange = { toggle() })
            Text(DateFormat.getMediumDateFormat(LocalContext.current).format(day), color = colorResource(2131099898), fontSize = 15.sp)
        }
    }
}

/**
 * The share button under the days: enabled once a day is picked ([hasSelection]); it runs
 * [onShare]. Reading: the picked days, the main screen's view model, the activity and the template
 * view model are [onShare]'s.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ShareBottomBar(
    modifier: Modifier,
    hasSelection: Boolean,
    selectedDates: SnapshotStateList<Date>,
    homeViewModel: HomeViewModel,
    activity: FragmentActivity,
    onShare: () -> Unit,
    viewModel: ShareAsTemplateViewModel,
) = MenuShareScreen.shareTemplateFooter(modifier, hasSelection, selectedDates, homeViewModel, null, onShare, viewModel)
