package plandata

import java.time.LocalDate

/**
 * A date picked in the planner's calendar (the streak calendar's arrows and pager set it, as
 * DateSelectedEvent): updateHeader is true when the plan's header is to follow it (the arrows), false
 * for a pager swipe.
 */
data class DateSelection(
    val date: LocalDate,
    val updateHeader: Boolean
)
