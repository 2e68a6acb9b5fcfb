package app.ui.actions2

import android.content.Context
import android.util.TypedValue

/** This many dp in whole pixels, with the display metrics of [context]. */
fun Number.dpToPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()
