package utils

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in pixels of the device's display, rounded. */
val Number.px: Int
    get() = (toFloat() * Resources.getSystem().displayMetrics.density).roundToInt()
