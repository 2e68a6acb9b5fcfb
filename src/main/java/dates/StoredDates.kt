package dates

import app.util.dates.AppUtils
import java.util.Date

/**
 * This date in the form the models store their dates in (its calendar fields read in UTC, as the
 * *UTC fields of the models hold them), under the name the meal plan builder uses when it saves
 * its date range (DailyRecordFlowHandler).
 */
fun Date.toStoredDate(): Date = AppUtils.toUtcDate(this)
