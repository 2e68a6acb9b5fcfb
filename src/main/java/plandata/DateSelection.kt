package plandata

import java.time.LocalDate

/** A date picked in the planner's calendar; isSingleDay is false when it starts a range. */
data class DateSelection(
    val date: LocalDate,
    val isSingleDay: Boolean
)
