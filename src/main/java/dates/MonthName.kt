package dates

import android.content.Context
import app.ui.actions2.StringResources

/** The name of [month] (Calendar.JANUARY = 0 ...) in the context's language. */
fun monthName(month: Int, context: Context): String = StringResources.monthName(month, context)
