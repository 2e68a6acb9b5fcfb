/*
 * Builds the composables of a meal plan bottom sheet. MealPlanSheet creates the sheet's remembered
 * state once. It seeds the selected days from the plan view model's daily record and loads the
 * calendar days from its selected date. It then lays out a ConstraintLayout with rounded top
 * corners, hands that state to DiaryContentLambda and runs the composable it returns in place.
 * DayCell draws one day number with a small dot under it, colored by whether the day is today,
 * past or selected. MealPlanContent draws the header column: a handle, a back icon, a chart card
 * and a centered title.
 */
package app.meal.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import app.meal.suggestions.MealSuggestionBottomSheet
import app.meal.suggestions.RechangeViewModel
import app.util.dates.AppUtils
import app.dates.DateHelper as DateChecks
import theme.AppColors
import theme.DarkColors
import theme.LightColors
import components.SheetHandle
import modifiers.noRippleClickable
import app.compose2.ChartLayout
import java.util.Date
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.analytics.flags.ExerciseViewModel
import app.dispatch2.DailyRecordList
import kotlin.jvm.internal.Ref

/** Meal plan sheet, with the selected dates and the calendar days. */
@Composable
fun MealPlanSheet(
    meals: List<*>?,
    isAutoInvocation: Boolean,
    bottomSheet: MealSuggestionBottomSheet?,
    composeParams: ComposeParams,
    behavior: BottomSheetBehavior<*>?
) {
    // Runs only on first composition. When the plan view model exposes daily record live data, the
    // list starts with the record's registration date cut to start of day, but only if a_2.b on
    // that day returns zero or more. In every other case it starts empty, so no day is
    // preselected.
    var selectedDates: SnapshotStateList<Date> = remember {
        val dailyRecordLive = composeParams.planViewModel?.dailyRecordLive
        if (dailyRecordLive != null) {
            val realRegistrationDate = dailyRecordLive.value?.realRegistrationDate
            if (com.google.android.gms.internal.mlkit_common.a_2.b(AppUtils.startOfDay(realRegistrationDate!!)) >= 0) {
                mutableStateListOf(AppUtils.startOfDay(realRegistrationDate))
            } else {
                mutableStateListOf<Date>()
            }
        } else {
            mutableStateListOf<Date>()
        }
    }
    val colors: AppColors = if (isSystemInDarkTheme()) DarkColors else LightColors
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var isCalendarOpen by remember { mutableStateOf(false) }
    var selectedMeal by remember { mutableStateOf<Any?>(null) }
    var showMealOptions by remember { mutableStateOf(false) }
    var selectedFood by remember { mutableStateOf<Any?>(null) }
    var draggedItem by remember { mutableStateOf<Any?>(null) }
    var mealToReplace by remember { mutableStateOf<Any?>(null) }
    var targetMeal by remember { mutableStateOf<Any?>(null) }
    var pendingAction by remember { mutableStateOf<Any?>(null) }
    val mealBounds = remember { mutableListOf<Any?>() }
    var isCalendarVisible by remember { mutableStateOf(false) }
    // Computed once, from the view model's selected date at first composition; remember has no
    // key, so later changes to selectedDate do not reload these days, and planViewModel must be
    // non-null here.
    var calendarDays by remember {
        mutableStateOf(
            MultipleDaysCalendar.fetchCalendarDays(
                context,
                composeParams.planViewModel!!.selectedDate.value,
                composeParams.planViewModel,
                composeParams.mealPlanBuilderViewModel
            )
        )
    }
    var isFirstLoad by remember { mutableStateOf(true) }
    var isCalendarReady by remember { mutableStateOf(false) }
    var dragOffset by remember { mutableStateOf(Offset.Zero) }
    var dragTarget by remember { mutableStateOf<Any?>(null) }
    val mealMap = remember { mutableMapOf<Any?, Any?>() }
    val backgroundColor = colorResource(2131100492)

    // Runs on entering composition and again on each change of isCalendarOpen. The first run only
    // clears isFirstLoad, so isCalendarVisible stays false at start; later runs copy the flag.
    // isCalendarReady follows isCalendarOpen on every run: a start of false gives ready false,
    // then toggling to true sets both visible and ready to true.
    LaunchedEffect(isCalendarOpen) {
        if (isFirstLoad) {
            isFirstLoad = false
        } else {
            isCalendarVisible = isCalendarOpen
        }
        isCalendarReady = isCalendarOpen
    }

    // The fill uses the same 15dp top-rounded shape that the clip then applies, so both the fill
    // and the content stop at the rounded corners.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131099900), RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
            .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
    ) {
        val content = createRef()
        Box(
            modifier = Modifier
                .constrainAs(content) { top.linkTo(parent.top) }
                .background(backgroundColor)
        )
        // The day calendar and its footer button, which adds the sheet's items to the selected days
        // (DiaryContentLambda; MealDatesDialogAction asks first where the meal already holds food).
        val selectedDatesRef = remember { Ref.ObjectRef<List<Date>>().apply { element = selectedDates } }
        // Holds the calendar days read at first composition in a state of its own; the ref just
        // above wraps the same selectedDates list object, not a copy.
        val calendars = remember { mutableStateOf(calendarDays) }
        val colorsHolder = remember { ExerciseViewModel(context) }
        // The positional arguments must line up with DiaryContentLambda's parameters. A null meals
        // list becomes an empty list and bottomSheet must be non-null. The returned composable is
        // run at once with currentComposer.
        DiaryContentLambda(
            this, {}, backgroundColor, selectedDatesRef, composeParams, isAutoInvocation, bottomSheet!!, meals.orEmpty().toList(),
            behavior ?: BottomSheetBehavior<android.view.View>(), 0, mealBounds, // (the sheet's behavior comes once it shows; only the header reads it)
            rememberSheetState(true), rememberSheetState(false), rememberSheetState(null), rememberSheetState(null),
            rememberSheetState(Offset.Zero), rememberSheetState(null), rememberSheetState(false), rememberSheetState(false),
            scope, rememberSheetState(false), rememberSheetState(null), rememberSheetState(null), rememberSheetState(false),
            calendars as MutableState<Boolean>, colorsHolder, rememberSheetState(false), context,
        ).invoke(currentComposer, 0)
    }
}

/** One day cell, styled by whether it is today or in the past. */
@Composable
fun DayCell(
    viewModel: RechangeViewModel?,
    date: Date,
    isSelected: Boolean,
    modifierSelected: Modifier,
    dayString: String,
) {
    // Both checks use the date cut to start of day; isPast compares its milliseconds with the
    // value from a_2.c().
    val isToday = DateChecks.isToday(AppUtils.startOfDay(date))
    val isPast = AppUtils.startOfDay(date).time < com.google.android.gms.internal.mlkit_common.a_2.c()
    val colors: AppColors = if (isSystemInDarkTheme()) DarkColors else LightColors
    // Branches are tried in order, so today wins over past. Only an unselected past day gets its
    // own resource color; a selected past day and any future day share the theme's textColor.
    // Example: yesterday selected gives colors.textColor.
    val dayTextColor = when {
        isToday -> colorResource(2131100496)
        isPast && !isSelected -> colorResource(2131100495)
        isPast && isSelected -> colors.textColor
        else -> colors.textColor
    }
    // The dot depends only on isPast; selection and today do not change it.
    val indicatorColor = if (isPast) colorResource(2131100498) else colorResource(2131100497)

    ConstraintLayout(modifier = modifierSelected) {
        val (dayText, indicator) = createRefs()
        Text(
            text = dayString,
            color = dayTextColor,
            modifier = Modifier.constrainAs(dayText) { centerTo(parent) }
        )
        // A 4dp circle sits under the day text, centered horizontally in the cell.
        Box(
            modifier = Modifier
                .constrainAs(indicator) {
                    top.linkTo(dayText.bottom)
                    centerHorizontallyTo(parent)
                }
                .size(4.dp)
                .background(indicatorColor, CircleShape)
        )
    }
}

/** Sheet header with an icon, a card and a title. */
@Composable
fun MealPlanContent(
    composeParams: ComposeParams,
    isAutoInvocation: Boolean,
    fragment: androidx.fragment.app.Fragment?,
    meals: List<*>?,
    behavior: BottomSheetBehavior<*>?,
) {

    Column(
        modifier = Modifier.background(colorResource(2131100493))
    ) {
        SheetHandle()
        Spacer(modifier = Modifier.height(15.dp))
        Row(modifier = Modifier.align(Alignment.Start)) {
            Spacer(modifier = Modifier.width(16.dp))
            // The 32dp icon triggers the host activity's back dispatcher through
            // composeParams.fragment; if that fragment is null, the safe calls make the tap do
            // nothing.
            Image(
                painter = painterResource(2131232347),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .noRippleClickable { composeParams.fragment?.requireActivity()?.onBackPressedDispatcher?.onBackPressed() }
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Card(
            modifier = Modifier
                .size(90.dp)
                .align(Alignment.CenterHorizontally),
            shape = RoundedCornerShape(12.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            // The chart fills a 90dp square card with 12dp corners; isAutoInvocation goes in as
            // its isExpanded flag, and meals may be null here.
            ChartLayout(
                composeParams = composeParams,
                list = meals,
                isExpanded = isAutoInvocation
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Text and font both come from resources; the title spans the width less 20dp of padding
        // on each side.
        Text(
            text = stringResource(2132019179),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            color = colorResource(2131099898),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(2131296287)),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(46.dp))
    }

}
