/*
 * Shows a calendar of check-in days inside a modal bottom sheet. showPlanDialog expands or hides
 * the sheet from the show flag and owns a sheet-gesture flag. showPlanScreen switches that flag
 * through onAction. showPlanScreen reads the registration weight and date from a
 * ProgressTrackerViewModel taken from the hosting activity. It builds the month list with
 * calendarMonthItems and forwards day picks to onDaySelected. Scroll position, tap handling and
 * the list's layout coordinates live in remembered state inside showPlanScreen.
 */
package app.calendar

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import theme.DarkAppColors
import theme.LightAppColors
import com.bumptech.glide.BottomSheetHandle
import app.navigation.UiHelpers
import app.planner2.PlannerViewModel
import app.progress.ProgressTrackerViewModel
import app.ui.helpers2.AppUiHelpers
import app.util.dates.AppUtils
import app.weekdays.WeekDaysHeader
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPlanDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    onDaySelected: (Any?) -> Unit,
) {
    // skipPartiallyExpanded makes the sheet move straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // 根据 show 展开或收起底部弹窗
    LaunchedEffect(show) {
        if (show) sheetState.show() else sheetState.hide()
    }
    // Starts true; a tap on the list calls onAction(false), which turns sheet dragging off through
    // this state.
    val sheetGesturesEnabled = remember { mutableStateOf(true) }
    // The remembered state and the effect come before this return, so they stay in composition
    // with their values while the sheet is hidden.
    if (!show) return

    UiHelpers.pxToDp(LocalResources.current.displayMetrics.heightPixels)
    val onDismissRequest = remember { { onDismiss() } }
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        sheetGesturesEnabled = sheetGesturesEnabled.value,
        containerColor = AppUtils.getThemeColor(2131099873),
    ) {
        showPlanScreen(
            onAction = { sheetGesturesEnabled.value = it },
            onResult = {},
            onNavigate = onDaySelected,
        )
    }
}

@Composable
fun showPlanScreen(
    onAction: (Boolean) -> Unit,
    onResult: (Any?) -> Unit,
    onNavigate: (Any?) -> Unit,
) {
    val view = LocalView.current
    // View models are scoped to the activity behind the view's context; with no activity found
    // this is null, and so are the registration states below.
    val plannerViewModel: ProgressTrackerViewModel? = AppUiHelpers.getActivity(view.context)?.let { owner ->
        hiltViewModel<PlannerViewModel>(owner)
        hiltViewModel<ProgressTrackerViewModel>(owner)
    }
    val context = LocalContext.current

    // 检查是否为深色模式
    val themeColors = if (AppUiHelpers.isDarkTheme()) DarkAppColors else LightAppColors
    val configuration = LocalConfiguration.current
    UiHelpers.pxToDp(LocalResources.current.displayMetrics.heightPixels)
    val isLoading = remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()

    val launcher = remember { mutableStateOf<Any?>(null) }
    val registrationWeight = plannerViewModel?.registrationWeight?.collectAsState()
    val registrationDate = plannerViewModel?.registrationDate?.collectAsState()

    val showNewPhaseState = remember { mutableStateOf(true) }
    // A plain list kept across recompositions; changing it does not trigger recomposition.
    val events = remember { ArrayList<String?>() }
    val calendarState = rememberLazyListState()
    // Built once with the first onAction and coroutineScope, then used as the list's nested-scroll
    // connection.
    val lambdaActionProducerSaved =
        remember { StoreAction(calendarState, onAction, coroutineScope) }

    // The check-in calendar days are fetched once from the context and held in state that
    // calendarMonthItems receives.
    val calendar = remember { mutableStateOf(MultipleDaysCalendar.fetchCalendarDaysCheckIn(context)) }
    val snackbarHostState = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // 列表滚动后显示分隔线
    LaunchedEffect(calendarState.firstVisibleItemIndex, calendarState.firstVisibleItemScrollOffset) {
        // True once the list leaves its very top. For example, index 0 with offset 12 gives true,
        // while index 0 with offset 0 gives false. The divider below follows this value.
        isLoading.value =
            calendarState.firstVisibleItemIndex > 0 || calendarState.firstVisibleItemScrollOffset > 0
    }

    // Three quarters of the display height in dp; for example, pxToDp returning 800 gives a 600 dp
    // list height.
    val dynamicBottomSheetHeight = UiHelpers.pxToDp(LocalResources.current.displayMetrics.heightPixels) * 0.75f

    Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            BottomSheetHandle()
            Spacer(modifier = Modifier.height(40.dp))
            WeekDaysHeader()
            if (isLoading.value) {
                HorizontalDivider(thickness = 0.5.dp, color = AppUtils.getThemeColor(R.color.smoke_white))
            }
            // List scrolling follows showNewPhaseState, which starts true.
            val userScrollEnabled = showNewPhaseState.value
            // Remembered so that pointerInput keyed on Unit keeps a single handler; any tap on the
            // list reports false through onAction.
            val pointerHandler = remember {
                PointerInputEventHandler {
                    detectTapGestures { onAction(false) }
                }
            }
            // Stores the list's latest layout coordinates, which calendarMonthItems receives as
            // listCoordinates.
            val onPositioned = remember {
                { coordinates: LayoutCoordinates -> snackbarHostState.value = coordinates }
            }
            LazyColumn(
                modifier = Modifier
                    .height(dynamicBottomSheetHeight.dp)
                    .pointerInput(Unit, pointerHandler)
                    .nestedScroll(lambdaActionProducerSaved)
                    .padding(horizontal = 20.dp)
                    .onGloballyPositioned(onPositioned),
                state = calendarState,
                userScrollEnabled = userScrollEnabled,
            ) {
                // The launcher state is handed over as the selected item, and day picks go
                // straight to onNavigate.
                calendarMonthItems(
                    calendar = calendar,
                    colors = themeColors,
                    selectedItem = launcher,
                    onDaySelected = onNavigate,
                    listCoordinates = snackbarHostState,
                    events = events,
                    registrationWeight = registrationWeight,
                    registrationDate = registrationDate,
                )
            }
        }
    }
}
