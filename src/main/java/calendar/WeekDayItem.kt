package calendar

import java.util.Date

/**
 * One day of the meal plan builder's week strip: [dayCode] is the day as "d_M_yyyy" (month counted
 * from 1, no zero padding), [date] the day itself.
 */
data class WeekDayItem(
    val dayCode: String,
    val date: Date,
)
