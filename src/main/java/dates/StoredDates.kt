package dates

import app.util.dates.AppUtils
import java.util.Date

/**
 * This date as the meal plan builder stores the bounds of its date range (DailyRecordFlowHandler):
 * the start of its day in the device's time zone, the form MealPlanBuilderSetupCoroutine reads
 * back (adjustToDay) when it applies the saved range.
 */
fun Date.toStoredDate(): Date = AppUtils.startOfDay(this)
