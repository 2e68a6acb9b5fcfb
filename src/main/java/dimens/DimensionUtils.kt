package dimens

import android.content.res.Resources
import kotlin.math.roundToInt

/** Sizes given in dp, turned into pixels of the device's display. */
object DimensionUtils {
    /** [dp] in pixels, rounded, plus [offsetPx] pixels (an inset, for example). */
    @JvmStatic
    fun addDp(dp: Float, offsetPx: Int): Int =
        (dp * Resources.getSystem().displayMetrics.density).roundToInt() + offsetPx

    /** [dp] in pixels of the device's display. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
