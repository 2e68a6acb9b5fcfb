/*
 * Builds the Compose UI for a meal plan calendar. MealPlanBuilderContent gathers picker state, the
 * fetched calendar days, the collected date list and its earliest and latest days, then passes
 * them all to ChartLayout inside a container with rounded top corners. DaySummaryRows stacks seven
 * centered text rows that share the column's height equally. DayCell picks text and background
 * colors for one day from whether it is today, already past or selected, and hands them to
 * DayIndicatorContent along with the view model.
 */
package app.calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import dates.normalizeDate
import helpers.checkIsToday
import helpers.createPickerState
import app.pushnotification.sheet.HomeViewModel
import java.util.Date
import app.diary.PlanCalendarViewModel
import app.planner2.PlannerViewModel
import theme.DarkColors
import theme.LightColors
import theme.primaryText

@Composable
fun MealPlanBuilderContent(
    mealPlanBuilderViewModel: PlanCalendarViewModel,
    menuSharedViewModel: HomeViewModel,
    planViewModel: PlannerViewModel,
) {
    val context = LocalContext.current
    // The picker state is created with the context from the first composition and kept across
    // recompositions, so it holds its state between frames.
    val pickerState = remember { createPickerState(context) }
    // The calendar days are fetched once, on first composition, and are not fetched again on
    // recomposition. They are wrapped in a MutableState so ChartLayout receives a holder it can
    // read and write, not a fixed list.
    val finalDateListByContext = remember {
        mutableStateOf(
            MultipleDaysCalendar.fetchCalendarDays(
                context,
                planViewModel = planViewModel,
                mealPlanBuilderViewModel = mealPlanBuilderViewModel
            )
        )
    }

    val totalNutrients = colorResource(id = 2131100492)

    // Collecting dateList as state makes this composable recompose each time the view model emits
    // a new list.
    val dateListForShow by mealPlanBuilderViewModel.dateList.collectAsState()
    // Earliest date of the list (compared by its normalized day)
    val minDate = remember {
        mutableStateOf(
            if (dateListForShow.isNotEmpty()) dateListForShow.minByOrNull { normalizeDate(it) } else null
        )
    }
    // Latest normalized day of the list
    val maxDate = remember {
        mutableStateOf(
            if (dateListForShow.isNotEmpty()) dateListForShow.maxOfOrNull { normalizeDate(it) } else null
        )
    }
    val shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
    val algo = Modifier
        .fillMaxSize()
        .background(
            color = colorResource(id = 2131099900),
            shape = shape,
        )
    // The background draws only the rounded shape. Clipping to the same shape also keeps the
    // children inside the rounded top corners, so child content cannot paint over them.
    val containerModifier = algo.clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))

    ConstraintLayout(modifier = containerModifier) {
        ChartLayout(
            totalNutrients,
            finalDateListByContext,
            mealPlanBuilderViewModel,
            dateListForShow,
            minDate,
            maxDate,
            menuSharedViewModel,
            pickerState
        )
    }
}

@Composable
fun DaySummaryRows() {
    val totalNutrients = colorResource(id = 2131101262)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // Each of the seven texts has weight 1f, so they split the column height left after the
        // two 20 dp spacers into equal parts.
        Text(
            text = stringResource(id = 2132019676),
            modifier = Modifier.weight(1f).padding(horizontal = 46.dp),
            color = totalNutrients,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = 2132021594),
            modifier = Modifier.weight(1f).padding(horizontal = 46.dp),
            color = totalNutrients,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = 2132021876),
            modifier = Modifier.weight(1f).padding(horizontal = 46.dp),
            color = totalNutrients,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = 2132021490),
            modifier = Modifier.weight(1f).padding(horizontal = 46.dp),
            color = totalNutrients,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = 2132018823),
            modifier = Modifier.weight(1f).padding(horizontal = 46.dp),
            color = totalNutrients,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = 2132020853),
            modifier = Modifier.weight(1f).padding(horizontal = 46.dp),
            color = totalNutrients,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = 2132021245),
            modifier = Modifier.weight(1f).padding(horizontal = 46.dp),
            color = totalNutrients,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
    // This spacer sits outside the Column, so it is added to the caller's layout and not to the
    // centered stack.
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
fun DayCell(
    date: Date,
    dateSelected: Boolean,
    modifierSelected: Modifier,
    dayString: String,
    mealPlanBuilderViewModel: PlanCalendarViewModel
) {
    // The date is normalized before checking, so any time within the same day counts as today.
    val isToday =
        checkIsToday(
            normalizeDate(
                date
            )
        )
    // The normalized date is compared against the current instant. A day counts as previous
    // whenever its normalized time is earlier than now, even by one millisecond.
    val isPreviousDay =
        normalizeDate(date).time < Date().time

    val colorTheme = if (isSystemInDarkTheme()) {
        DarkColors
    } else {
        LightColors
    }

    // isToday is checked first and takes precedence. A past day that is not selected gets the
    // dimmed resource color. Every other case uses the theme's primaryText.
    val textColor =
        if (isToday)
            colorResource(id = 2131100496)
        else {
            if (isPreviousDay && !dateSelected)
                colorResource(id = 2131100495)
            else {
                if (isPreviousDay && dateSelected)
                    colorTheme.primaryText
                else
                    colorTheme.primaryText
            }
        }

    // Unlike the text color, the background does not check isToday, so a day that is both today
    // and previous gets the past background.
    val backgroundTextColor =
        if (isPreviousDay)
            colorResource(id = 2131100498)
        else
            colorResource(id = 2131100497)

    ConstraintLayout(modifier = modifierSelected) {
        DayIndicatorContent(
            label = dayString,
            viewModel = mealPlanBuilderViewModel,
            color = textColor,
            date = date,
            background = backgroundTextColor
        )
    }
}
