package app.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.progressdata.ChartViewMode
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The bar under [touchPosition], as the bar chart lays its bars out (BarChartDrawer): in the first
 * view mode one slot a day between [visibleStartDate] and [visibleEndDate], otherwise twelve month
 * slots; the plot lies between [startPaddingPx] and [endPaddingPx]. Returns the index of the entry in
 * the touched slot, or -1 when the slot holds none (or the plot has no width).
 */
fun findBarIndexAt(
    touchPosition: Offset,
    size: IntSize,
    startPaddingPx: Float,
    endPaddingPx: Float,
    entries: List<ChartEntry>,
    visibleStartDate: LocalDate,
    visibleEndDate: LocalDate,
    viewMode: ChartViewMode,
): Int {
    val plotWidth = size.width - startPaddingPx - endPaddingPx
    if (entries.isEmpty() || plotWidth <= 0f) return -1
    val x = (touchPosition.x - startPaddingPx).coerceIn(0f, plotWidth - 0.01f)
    return if (viewMode.ordinal == 0) {
        val visibleDays = ChronoUnit.DAYS.between(visibleStartDate, visibleEndDate) + 1
        val day = visibleStartDate.plusDays((x / (plotWidth / visibleDays)).toLong())
        entries.indexOfFirst { it.date == day }
    } else {
        val month = (x / (plotWidth / 12f)).toInt() + 1
        entries.indexOfFirst { it.date.monthValue == month && it.date.year == visibleEndDate.year }
    }
}
