package app.chart

import java.time.LocalDate

data class ChartEntry(
    val uid: String,
    val date: LocalDate,
    val value: Double,
    val targetValue: Float?,
    val valueIsInRange: Boolean?,
) {
    /**
     * Returns a copy with every other field kept. The receiver is unchanged.
     */
    fun withDate(date: LocalDate): ChartEntry {
        return this.copy(date = date)
    }
}
