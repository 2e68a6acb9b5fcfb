package app.calendar.dates

import dates.DateUtils
import java.util.Date

/**
 * Whether [date] is a marked day of the multiple-days calendar (app.callbacks4.CalendarWeekItem):
 * today, which that calendar draws in the fixed colour the meal plan's day strip gives today
 * (MealPlanComposablesKt). Written from that caller.
 */
fun isMarkedDate(date: Date): Boolean = DateUtils.isToday(date)
