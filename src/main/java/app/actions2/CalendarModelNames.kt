// Material 3's CalendarModel is internal to the library: the visibility check is suppressed, as in
// app.ui.compose2.DispatchAction (internal members are public in the bytecode).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions2

import androidx.compose.material3.internal.CalendarModel

/**
 * The first moment (UTC milliseconds) of [month] (1-12) of [year] in the date picker's calendar
 * model, as the month pager's collector (InteractionCollector) reports a month it scrolled to.
 */
internal fun CalendarModel.monthStartMillis(year: Int, month: Int): Long =
    getMonth(year, month).startUtcTimeMillis
