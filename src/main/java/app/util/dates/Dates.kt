package app.util.dates

import com.dalrivo.technologies.Draleto.R

/** The meal calendar's day marks (MealCalendarComposables.DayCell). */
object Dates {
    /**
     * The colour resource of a day's status dot, by how far the day's meals are planned
     * (DailyRecord.statusMealProgressMealPlanBuilder: 1 every meal, 0 some, -1 none). The colour of
     * each status is a reading: the status colour for a full day, the progress grey for a partial
     * one, the divider grey for an empty one.
     */
    @JvmStatic
    fun statusShape(status: Int): Int = when (status) {
        1 -> R.color.status1
        0 -> R.color.progress_grey
        else -> R.color.divider_gray
    }
}
