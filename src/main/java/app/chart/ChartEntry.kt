package app.chart

import java.time.LocalDate

data class ChartEntry(
    val uid: String,
    val date: LocalDate,
    val value: Double,
    val targetValue: Float? = null,
    val valueIsInRange: Boolean? = null,
) {
    /**
     * Returns a copy with every other field kept. The receiver is unchanged.
     */
    fun withDate(date: LocalDate): ChartEntry {
        return this.copy(date = date)
    }

    companion object {
        /** [entry] moved to [date] (its withDate), in the static form the chart loaders call. */
        @JvmStatic
        fun withDate(entry: ChartEntry, date: LocalDate): ChartEntry = entry.withDate(date)
    }
}
