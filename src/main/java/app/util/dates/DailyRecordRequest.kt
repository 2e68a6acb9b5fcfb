package app.util.dates

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.dataclass.MealPlanBuilderRecord

/**
 * The range the multiple-days calendar stores when a day is tapped (CalendarDateClickHandler hands it
 * to AppPreferences.setLastDailyRecordMealPlanBuilder): the builder record of the preferences, with
 * [id] the first selected day's record id and [minDay]/[maxDay] the first and last selected days
 * (start of day, UTC, milliseconds). Reading: the record the preferences keep has no field for [type]
 * (2 from the calendar; records.DailyRecordRequest's 3 is the builder screen's own range), so it is
 * not kept.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DailyRecordRequest(type: Int, minDay: Long, maxDay: Long, id: String): MealPlanBuilderRecord =
    MealPlanBuilderRecord(id = id, date = minDay, dateEnd = maxDay)
