/*
 * Draws a meal-plan calendar. MealPlanContent puts a row of weekday labels and the energy unit
 * above a fixed-height horizontal pager whose pages come from MealPlanPage. MonthGrid lays a month
 * out as Monday-first weeks. For each week it finds that week's daily records in the plan view
 * model by an ID built from the week's first day and the user ID. It then averages calories over
 * the qualifying days and feeds one DayCell per day plus a DayCaloriesBadge at the end of the row.
 * Both read the user and plan data straight from the view models in ComposeParams during
 * composition, so ComposeParams and its menu view model must be non-null.
 */
package app.animation3

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.calories.PremiumDialogAction
import app.ui.util.AppUtils
import app.diary.UiActionTask
import app.priveria.ui.MealPlanPage
import modifiers.ClickModifiers as UiUtils
import app.ui.actions2.StringResources
import app.util.dates.Dates
import app.util.dates.endOfDay
import app.util.dates.startOfDay
import dates.toStartOfDayDate
import app.util3.toKjInt
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Date
import kotlin.math.roundToInt

@Composable
fun MealPlanContent(list: List<Any>, pagerState: PagerState, composeParams: ComposeParams) {
    // The cast tolerates a null user, and PreferenceLabels falls back to kcal.
    val user = composeParams.menuSharedViewModel!!.userLiveData.value as User?
    PreferenceLabels(user)
    val dp = 500.dp
    val modifier = Modifier
        .height(dp)
    Spacer(modifier = Modifier.height(10.dp))
    // The key is the page index itself, so each page keeps its own state while the pager scrolls.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        key = { it },
    ) { page ->
        MealPlanPage(list, composeParams, page)
    }
}


/**
 * Shows one week's average calories in the last column of a MonthGrid row, or a premium icon for a
 * user who is not premium. Tapping it always runs PremiumDialogAction with action code 0,
 * whichever of the two is shown.
 */
@Composable
fun DayCaloriesBadge(
    params: ComposeParams?, isKcalEnabled: Boolean, calories: Double, modifier: Modifier, isPerfect: Boolean
) {
    val homeViewModel = params?.menuSharedViewModel
    val user = homeViewModel?.userLiveData?.value

    Box(
        modifier = UiUtils.clickable(modifier,
            onClick = {
                PremiumDialogAction(user, params!!, 0).invoke()
            }
        ),
        contentAlignment = Alignment.Center
    ) {
        // A null user is not treated as non-premium: it falls to the else branch and shows a
        // number.
        if (user != null && !user.isPremium) {
            Image(
                painter = painterResource(R.drawable.ic_premium),
                contentDescription = "",
            )
        } else {
            // The colour is picked in priority order: isPerfect wins over isKcalEnabled, and the
            // last colour is the fallback when neither is set.
            val color2 = if (isPerfect) {
                colorResource(2131100427)
            } else if (isKcalEnabled) {
                colorResource(R.color.status1)
            } else {
                colorResource(2131099898)
            }


            // If the user or its preferences are null, the assertion throws inside the try, is
            // caught, and the badge shows 0. A NaN average, which MonthGrid produces for a week
            // with no qualifying days, also leaves 0.
            var caloriesWeek = 0
            try {
                if (!calories.isNaN()) {
                    val prefs = user?.preferences
                    // The number is first rounded to a whole kcal. It is converted with toKjInt
                    // only when the metric preference is kJ, so the badge unit matches the one
                    // PreferenceLabels prints.
                    val isKcal = !prefs!!.metricPreferences.isKj()
                    caloriesWeek = if (isKcal) {
                        calories.roundToInt()
                    } else {
                        toKjInt(calories.roundToInt()).toInt()
                    }
                }
            } catch (e: Exception) {
                // Manejo de excepción: la variable ya está en 0, solo registra el error.
                e.printStackTrace()
            }
            Text(
                text = AppUtils.formatInteger(caloriesWeek) ?: "0",
                modifier = Modifier.padding(start = 5.dp, top = 8.dp, end = 2.dp, bottom = 8.dp),
                color = color2,
                fontSize = StringResources.fontSize(13),
                fontFamily = FontFamily(Font(if (isKcalEnabled) 2131296287 else 2131296286)),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}


/**
 * Draws the header row: the first seven entries of the label array, then a calories heading with
 * the user's unit filled in. The array must hold at least seven entries, or the loop indexes past
 * its end.
 */
@Composable
fun PreferenceLabels(user: User?) {
    val grisColor = colorResource(2131101617)
    val labelFontSize = StringResources.fontSize(14)

    val labels = stringArrayResource(R.array.arrayPrincipalMicronutrientsLabels)

    // Falls back to kcal if the user or preferences are null, since MealPlanContent passes a
    // nullable user.
    val preferences = user?.preferences
    val metricPreferences = preferences?.metricPreferences
    // Only an explicit kJ preference switches the unit. A missing user, missing preferences or a
    // non-kJ setting all give kcal.
    val kjOrKcal = if (metricPreferences?.isKj() == true) "kJ" else "kcal"

    // Contenedor Principal (Row)
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cabecera de la tabla

        // Iterar las primeras 7 etiquetas
        for (i in 0..6) {
            // Each day label gets weight 1 and the calories heading gets weight 1.1. This mirrors
            // the split MonthGrid uses between its day cells and its badge.
            Text(
                text = labels[i],
                modifier = Modifier
                    .weight(1f).widthIn(min = 38.dp),
                color = grisColor,
                fontSize = labelFontSize,
                textAlign = TextAlign.Center
            )
        }

        // Etiqueta de Calorías (Última etiqueta)
        val fixedTxt = stringResource(R.string.fixedConsumedCalories, kjOrKcal)
        Text(
            text = fixedTxt,
            modifier = Modifier.weight(1.1f).widthIn(min = 38.dp),
            color = grisColor,
            fontSize = labelFontSize,
            textAlign = TextAlign.Center
        )
    }
}


/**
 * Lays out the month in full weeks, from the Monday on or before the 1st to the Sunday on or after
 * the last day. Days from the neighbouring months fill the edge weeks.
 */
@Composable
fun MonthGrid(
    params: ComposeParams?,
    month: YearMonth,
    date: LocalDate,
    onDateClick: () -> Unit
) {

    val firstDayOfWeek = DayOfWeek.MONDAY

    val firstOfMonth = month.atDay(1)
    // Counts the days back to Monday. For a month starting on a Wednesday (value 3), the result is
    // (3 − 1 + 7) % 7 = 2, so the grid starts two days earlier.
    val startOffset =
        (firstOfMonth.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
    val start = firstOfMonth.minusDays(startOffset.toLong())

    val lastOfMonth = month.atEndOfMonth()
    // Counts the days forward to Sunday. For a month ending on a Friday (value 5), the result is
    // (1 − 1 − 5 + 7) % 7 = 2.
    val endOffset =
        (firstDayOfWeek.value - 1 - lastOfMonth.dayOfWeek.value + 7) % 7
    val end = lastOfMonth.plusDays(endOffset.toLong())

    // start and end are a Monday and a Sunday, so the day count is always a multiple of seven. A
    // 31-day month from Wednesday to Friday gives 2 + 31 + 2 = 35 days, which is 5 weeks.
    val totalDays =
        ChronoUnit.DAYS.between(start, end).toInt() + 1
    val totalWeeks = totalDays / 7

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {

        repeat(totalWeeks) { weekIndex ->

            val weekStart =
                start.plusWeeks(weekIndex.toLong())

            val dailyRecords: MutableList<DailyRecord?> =
                ArrayList()

            val weekDates = List(7) { dayIndex ->
                weekStart.plusDays(
                    dayIndex.toLong()
                )
            }

            // Generar ID del registro diario a partir del primer día de la semana. Before the user
            // is loaded the id has no user part, so it matches no record and the week shows none.
            val dailyRecordId = DailyRecordModel.generateDailyRecordIDModel(
                weekDates.first().toStartOfDayDate(),
                params!!.menuSharedViewModel!!.userLiveData.value?.userID.orEmpty()
            )

            // Obtener plan de la semana
            val planData = params.planViewModel?.planDataLive?.value
            // A missing plan, or no entry for this week's ID, gives an empty record list. Every
            // day cell then gets a null record.
            val dayRecords =
                planData?.dailyRecordIDByDailyRecordPlanDataList?.get(dailyRecordId)
            val dailyRecord_ = dayRecords?.map { it.dailyRecord } ?: emptyList()

            dailyRecords.addAll(dailyRecord_)

            // Calcular promedio de calorias
            val validRecords = dailyRecord_.filter {
                // A day counts toward the averages only if it has a registration date no later
                // than the end of today and more than zero consumed calories.
                it.realRegistrationDate != null &&
                        it.realRegistrationDate!! <= Date().endOfDay() &&
                        it.mealProgress.consumedCalories > 0.0
            }



            // With no qualifying days this divides 0.0 by 0.0, so all three averages are NaN. The
            // status check then gives false, and the badge shows 0.
            val consumedCalorise =
                validRecords.sumOf { it?.mealProgress?.consumedCalories ?: 0.0 } /
                        validRecords.size.toDouble()

            // The band runs from 90% to 110% of the average target. With targets of 2000 it is
            // 1800 to 2200, so an average intake of 1900 makes the week perfect.
            val lowerTargetCaloriesAverage = validRecords.sumOf { (it.mealProgress?.targetCalories ?: 0.0) * 0.9 } / validRecords.size.toDouble()
            val upperTargetCaloriesAverage = validRecords.sumOf { (it.mealProgress?.targetCalories ?: 0.0) * 1.1 } / validRecords.size.toDouble()

            // Uses the first record's registration day; with no record or no date it uses the
            // current time. isBeyondToday is true when AppUtils.daysUntil, counted from the start
            // of today, gives a positive number of days.
            val sundayRecord = dailyRecords.firstOrNull()?.realRegistrationDate?.startOfDay() ?: Date()
            val isBeyondToday = app.util.dates.AppUtils.daysUntil(Date().startOfDay(), sundayRecord) > 0

            // Calcular status
            val isPerfectWeek = when {
                // The checks run in order. An average inside the band is perfect. Otherwise any
                // day with a non-zero fixedStatus makes the week not perfect. Otherwise any
                // positive intake counts as perfect.
                consumedCalorise in lowerTargetCaloriesAverage..upperTargetCaloriesAverage &&
                        consumedCalorise != 0.0 -> true

                validRecords.any { it.mealProgress.fixedStatus != 0 } -> false

                else -> consumedCalorise > 0
            }
            // all() returns true on an empty list, so a week with no records is also highlighted.
            val allRecordsAreZero = dailyRecords.all { it?.statusMealProgressMealPlanBuilder == 0 }

            // The week's averages and status go to the debug log under one tag, once per week on
            // every recomposition.
            Log.d("weekDailyRecords", "consumedCalorise ${consumedCalorise}")
            Log.d("weekDailyRecords", "lowerTargetCaloriesAverage ${lowerTargetCaloriesAverage}")
            Log.d("weekDailyRecords", "upperTargetCaloriesAverage ${upperTargetCaloriesAverage}")
            Log.d("weekDailyRecords", "isPerfectWeek ${isPerfectWeek}")
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Resaltar la semana cuando todos los registros tienen estado 0
                val weekModifier = if (allRecordsAreZero) {
                    // The seven day cells share weight 7 against the badge's 1.1. The rounded
                    // background and border wrap only the day cells, not the badge.
                    Modifier
                        .weight(7f)
                        .background(colorResource(2131101598), RoundedCornerShape(12.dp))
                        .border(1.dp, colorResource(2131101599), RoundedCornerShape(12.dp))
                        .clip(RoundedCornerShape(12.dp))
                } else {
                    Modifier.weight(7f)
                }

                Row(
                    modifier = weekModifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    repeat(7) { dayIndex ->

                        val dateD = weekDates[dayIndex]
                        // Records are paired with days by list position. Day n of the week takes
                        // the nth record, and days past the end of the list get null.
                        val dailyRecord = dailyRecords.getOrNull(dayIndex)

                        val isCurrentMonth =
                            dateD.month == month.month

                        val isSelected =
                            dateD == date

                        DayCell(
                            modifier = Modifier.weight(1f),
                            record = dailyRecord,
                            date = dateD,
                            isCurrentMonth = isCurrentMonth,
                            isSelected = isSelected,
                            onClick = UiActionTask(
                                params,
                                dailyRecord,
                                3
                            )
                        )
                    }
                }

                // The week's perfect status is passed as isKcalEnabled, which drives the colour
                // and font. isBeyondToday is passed as isPerfect, which takes colour priority.
                DayCaloriesBadge(
                    params = params,
                    isKcalEnabled = isPerfectWeek,
                    calories = consumedCalorise,
                    modifier = Modifier.weight(1.1f),
                    isPerfect = isBeyondToday
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}


/**
 * Draws one day: its number, then a small circle whose colour comes from the record's plan status.
 */
@Composable
fun DayCell(
    modifier: Modifier,
    record: DailyRecord?,
    date: LocalDate,
    isCurrentMonth: Boolean,
    isSelected: Boolean,
    onClick: UiActionTask
) {
    // Selection takes priority over month membership, so a selected day from a neighbouring month
    // still gets the selected colour.
    val textColor =
        when {
            isSelected ->
                colorResource(R.color.inputtextcolors)

            isCurrentMonth ->
                colorResource(2131099898)

            else ->
                colorResource(2131101608)
        }

    // A day without a record is drawn as status 1. Dates.statusShape returns the colour resource
    // used to fill the circle.
    val shape =
        Dates.statusShape(
            record?.statusMealProgressMealPlanBuilder
                ?: 1
        )


    // The click runs the UiActionTask that MonthGrid built for this day's record with action code
    // 3, even when the record is null.
    Column(
        modifier = UiUtils.clickable(modifier,
            onClick = {
                onClick.invoke()
            }
        ).padding(vertical = 2.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment =
            Alignment.CenterHorizontally,
    ) {

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = date.dayOfMonth.toString(),
            color = textColor,
            fontSize = StringResources.fontSize(15),
            textAlign = TextAlign.Center,
            maxLines = 1
        )

        Spacer(modifier = Modifier.height(4.dp))

        // CIRCULO DE STATUS
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(
                    colorResource(shape),
                    CircleShape
                )
        )

        Spacer(modifier = Modifier.height(6.dp))
    }
}

/** PreferenceLabels in compiled form, as UserActionCallback calls it. */
object MealCalendarComposables {
    /**
     * Exposes PreferenceLabels to callers that pass a Composer and change flags explicitly. It
     * forwards them to runComposable, which renders the composable for the given user.
     */
    @JvmStatic
    fun PreferenceLabels(user: User?, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.compiled.runComposable(composer, changed) { app.animation3.PreferenceLabels(user) }
}
