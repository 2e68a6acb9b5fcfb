package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.compiled.runComposable
import app.databasetab.DayItem
import app.priveria.ui.BundleFactory
import modifiers.ClickModifiers
import T0.r
import utils.AppUtils
import java.util.Date

/*
 * What the week rows of the multiple-days calendar (CalendarWeekItem, in compiled form) call under
 * the holders' names: resource colours, day arithmetic, the day cell and the column's end.
 */

/** colorResource(id) in its packed form. */
fun AppUtils.colorFromResource(composer: Composer, id: Int): Long = md.c_2.o(composer, id)

/** The start (00:00, device time zone) of [date]'s day. */
fun AppUtils.startOfDay(date: Date): Date = app.util.dates.AppUtils.startOfDay(date)

/** [date] moved by [days] days. */
fun AppUtils.addWeekDays(days: Int, date: Date): Date = app.util.dates.AppUtils.addWeekDays(days, date)

/** colorResource(id) read in its own replace group ([key]), ended with [isNode] as the compiled code ends groups. */
fun BundleFactory.groupedColorResource(group: Composer, key: Int, id: Int, composer: Composer, isNode: Boolean): Long {
    group.startReplaceGroup(key)
    val color = md.c_2.o(composer, id)
    group.r(isNode)
    return color
}

/** Whether [date] falls on today (device time zone). */
fun BundleFactory.isToday(date: Date): Boolean = dates.DateUtils.isToday(date)

/** A Spacer [height] dp tall on [modifier], then the end of the enclosing node or group ([isNode]). */
fun BundleFactory.spacerAndEndNode(modifier: Modifier, height: Float, composer: Composer, group: Composer, isNode: Boolean) {
    p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, height))
    group.r(isNode)
}

/** modifier made clickable, a tap running the day cell's [onClick]. */
fun ClickModifiers.clickable(modifier: Modifier, onClick: DateRangeSelectionAction): Modifier =
    clickable(modifier) { onClick.invoke() }

/** The day cell (MealPlanScreens' DayItem) in compiled form; [textColor] a Color or null for the default. */
fun calendarDayItem(modifier: Modifier, day: String, textColor: Any?, composer: Composer, changed: Int) =
    runComposable(composer, changed) { DayItem(modifier, day, textColor as Color?) }
