package plan.ui.models

import java.time.LocalDate

/** The day selected in the plan tab's month calendar (the calendar pages by the months of [date]). */
data class CalendarSelection(
    val date: LocalDate
)
