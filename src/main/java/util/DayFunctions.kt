package util

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import dates.DateUtils
import java.util.Date

/** [date] moved by [days] calendar days (negative: back). */
fun addDays(days: Int, date: Date): Date = DateUtils.addDays(days, date)

/** [date] at local midnight, so dates of one day compare equal. */
fun withoutTime(date: Date): Date = DateUtils.withoutTime(date)

/** The colour resource [id] as a Compose colour. */
@Composable
fun resourceColor(@ColorRes id: Int): Color = app.util.dates.resourceColor(id)
