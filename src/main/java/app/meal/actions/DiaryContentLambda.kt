/*
 * Builds a two-part diary screen inside a ConstraintLayout scope: a scrolling meal list above a
 * footer holding a date-selection button, each placed relative to the other. The class receives
 * all shared state at construction and runs as a (Composer, Int) function by handing that composer
 * to its composable content lambda. Inside the list column, launched effects watch the plan
 * builder's daily record and the list's scroll position. Pointer input, nested scrolling and list
 * content come from separate handler objects that share the same MutableState holders. After
 * layout the scope's helper hash is compared with its earlier value, and onChangeCallback fires
 * only when it changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meal.actions

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.analytics.flags.ExerciseViewModel
import app.meal.suggestions.MealSuggestionBottomSheet
import app.ui.buttons.AppButton
import app.ui.system.SystemBarColorEffect
import app.util3.startOfDay
import com.google.android.gms.internal.mlkit_common.a_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope as B_2

/**
 * The MutableState fields are shared by reference with the handler objects built in content, so a
 * write made by any one of them is seen by the others and triggers recomposition here; the unused
 * Int parameter is not stored.
 */
class DiaryContentLambda(
    val layoutScope: ConstraintLayoutScope,
    val onChangeCallback: Function0<Unit>,
    val backgroundColor: Color,
    val selectedDatesRef: Ref.ObjectRef<List<Date>>,
    val composeParams: ComposeParams,
    val isExpanded: Boolean,
    val dayState: MealSuggestionBottomSheet,
    val sheetItems: List<Any?>,
    val sheetBehavior: BottomSheetBehavior<*>,
    unused: Int,
    val mealEntries: List<Any?>,
    val isLoadingState: MutableState<Boolean>,
    val isSelectionMode: MutableState<Boolean>,
    val hasDataState: MutableState<Boolean>,
    val isSavingState: MutableState<Boolean>,
    val isEditingState: MutableState<Boolean>,
    val isFilteredState: MutableState<Boolean>,
    val isScrolledState: MutableState<Boolean>,
    val isDialogOpenState: MutableState<Boolean>,
    val weekPagerState: B_2,
    val errorMessageState: MutableState<Boolean>,
    val retryState: MutableState<Boolean>,
    val hasCompletedState: MutableState<Boolean>,
    val showSummaryState: MutableState<Boolean>,
    val navigationCallbacks: MutableState<Boolean>,
    val showDetailsState: ExerciseViewModel,
    val selectDayState: MutableState<Boolean>,
    val context: Context,
) : Function2<Composer?, Int, Unit> {

    /**
     * helpersHashCode is read before reset so that, once every constraint below has been declared
     * again, a different value shows the helpers changed, and only that case reaches
     * onChangeCallback at the end of this block.
     */
    private val content: @Composable () -> Unit = {
        val previousHelpersHashCode = layoutScope.helpersHashCode
        layoutScope.reset()
        with(layoutScope) {
            // Both references are created together because each Column's constrainAs refers to the
            // other one: content is placed against footerRef and the footer against contentRef.
            val (contentRef, footerRef) = createRefs()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor)
                    .padding(bottom = 2.dp)
                    .constrainAs(contentRef, ConstrainToReference(footerRef, 0))
            ) {
                val listState = rememberLazyListState()
                // remember keeps one connection bound to this listState and dayState across
                // recompositions instead of building a new one on every pass.
                val nestedScrollConnection = remember { ListNestedScrollConnection(listState, dayState) }
                val showDivider = remember { mutableStateOf(false) }
                // Starts as null until the list is first laid out; SetStateCallback fills it from
                // onGloballyPositioned, and ListPositionEffect and DiaryListContent both receive
                // it.
                val listLayoutCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }

                val currentComposeParams = composeParams
                // planViewModel is force-unwrapped, so composeParams must carry it whenever this
                // content composes; if it is null, a NullPointerException is thrown.
                val planViewModel = currentComposeParams.planViewModel!!
                if (planViewModel.isMealPlanBuilderMode) {
                    val date = Date()
                    val mealPlanBuilderViewModel = currentComposeParams.mealPlanBuilderViewModel!!
                    // observeAsState starts from the LiveData's current value, which may be null,
                    // so the month comparison below runs only once a record is present.
                    val dailyRecord = mealPlanBuilderViewModel.dailyRecord.observeAsState()
                    if (dailyRecord.value != null) {
                        val record: DailyRecord = dailyRecord.value!!
                        val todayCalendar = Calendar.getInstance()
                        todayCalendar.time = date
                        // Both calendars are pinned to day 1 so that only month and year matter;
                        // for example, a record from 20 March with today on 5 May gives
                        // recordMonth 2 and currentMonth 4, since Calendar months start at zero.
                        todayCalendar.set(Calendar.DAY_OF_MONTH, 1)
                        val recordCalendar = Calendar.getInstance()
                        recordCalendar.time = record.realRegistrationDate
                        recordCalendar.set(Calendar.DAY_OF_MONTH, 1)
                        val currentMonth = todayCalendar.get(Calendar.MONTH)
                        val currentYear = todayCalendar.get(Calendar.YEAR)
                        val recordMonth = recordCalendar.get(Calendar.MONTH)
                        val recordYear = recordCalendar.get(Calendar.YEAR)
                        // Keyed on the four month and year values, the scroll effect restarts only
                        // when the record's month or the current month changes, not on every
                        // recomposition.
                        LaunchedEffect(
                            recordMonth,
                            recordYear,
                            currentMonth,
                            currentYear,
                            block = RecordMonthScrollEffect(recordYear, currentYear, recordMonth, currentMonth, listState)
                        )
                    }
                }

                // Re-runs ListPositionEffect, which is given showDivider, whenever the first
                // visible index or its pixel offset changes, so the divider state follows the
                // scroll position.
                LaunchedEffect(
                    listState.firstVisibleItemIndex,
                    listState.firstVisibleItemScrollOffset,
                    ListPositionEffect(mealEntries, listState, listLayoutCoordinates, showDivider)
                )

                MealPlanContent(composeParams, isExpanded, dayState, sheetItems, sheetBehavior)

                Column(modifier = Modifier.background(colorResource(2131100493))) {
                    SystemBarColorEffect(2131100493)
                    // The divider is drawn only while showDivider is true, and its colour switches
                    // between a light and a dark grey to follow the system theme.
                    if (showDivider.value) {
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = Color(if (!isSystemInDarkTheme()) 0xFFE1E1E1 else 0xFF3E3E3E)
                        )
                    }
                }

                // pointerInput is keyed on isSelectionMode.value, so the gesture handler restarts
                // each time selection mode toggles; userScrollEnabled follows
                // isLoadingState.value, so the user can scroll only while that state is true.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(nestedScrollConnection)
                        .pointerInput(
                            isSelectionMode.value,
                            ListPointerInputHandler(
                                dayState,
                                mealEntries,
                                selectedDatesRef,
                                composeParams,
                                isSelectionMode,
                                hasDataState,
                                isSavingState,
                                isEditingState,
                                isFilteredState,
                                isScrolledState,
                                isDialogOpenState,
                                weekPagerState,
                                errorMessageState,
                                retryState,
                                hasCompletedState,
                                showSummaryState,
                                isLoadingState
                            )
                        )
                        .padding(horizontal = 20.dp)
                        .onGloballyPositioned(SetStateCallback(listLayoutCoordinates, 2)),
                    state = listState,
                    userScrollEnabled = isLoadingState.value,
                    content = DiaryListContent(
                        backgroundColor,
                        navigationCallbacks,
                        dayState,
                        showDetailsState,
                        composeParams,
                        selectedDatesRef,
                        isSelectionMode,
                        weekPagerState,
                        isSavingState,
                        selectDayState,
                        showSummaryState,
                        isDialogOpenState,
                        retryState,
                        isLoadingState,
                        listLayoutCoordinates,
                        mealEntries
                    )
                )
                Spacer(Modifier.height(20.dp))
            }

            // Only dates from today onward count toward the selection
            val futureDates = selectedDatesRef.element.sorted().filter { date ->
                a_2.b(date.startOfDay()) >= 0
            }
            // The label depends on how many future dates there are: none uses select_dates with no
            // argument, exactly one uses select_dates_today, and two or more use
            // select_dates_many_days; for example, three dates pass "3" as the format argument.
            val dateCountText = when {
                futureDates.isEmpty() -> stringResource(R.string.select_dates)
                futureDates.size == 1 -> stringResource(R.string.select_dates_today, futureDates.size.toString())
                else -> stringResource(R.string.select_dates_many_days, futureDates.size.toString())
            }

            // The filtered date list is written to standard output each time this part recomposes.
            val daysText = "selectdaysfromtoday $futureDates"
            println(daysText)
            // Starts as true and is passed to SelectDaysClickHandler, so a write made there is
            // what can later disable the button.
            val isSelectingDays = remember { mutableStateOf(true) }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(colorResource(2131100491))
                    .constrainAs(footerRef, ConstrainToReference(contentRef, 1))
            ) {
                HorizontalDivider(thickness = 1.dp, color = colorResource(2131101194))
                Spacer(Modifier.height(16.dp))
                // The button is enabled only when at least one date from today onward exists and
                // isSelectingDays still holds true.
                val showDateRow = futureDates.isNotEmpty() && isSelectingDays.value
                AppButton(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .height(50.dp),
                    enabled = showDateRow,
                    text = dateCountText,
                    fontFamily = FontFamily(Font(2131296287)),
                    onClick = SelectDaysClickHandler(selectedDatesRef, composeParams, context, sheetItems, isSelectingDays)
                )
                Spacer(Modifier.height(20.dp))
                // This spacer takes the height of the navigation bar inset, which keeps the button
                // clear of the system navigation bar.
                Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
        }
        if (layoutScope.helpersHashCode != previousHelpersHashCode) {
            onChangeCallback()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, changed: Int) {
        // A composable lambda compiles to a (Composer, Int) function, so it runs with the supplied composer
        (content as Function2<Composer?, Int, Unit>)(composer, changed)
    }
}
