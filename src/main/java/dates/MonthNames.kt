package dates

import android.content.Context

/** The name of [month] (Calendar.MONTH, 0 = January) in the app's language. */
fun getMonthName(month: Int, context: Context): String = app.util.dates.AppUtils.getMonthName(month, context)
