@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package he

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import app.util.dates.AppUtils

/**
 * Small helpers of the decompiled composables that the minifier merged into one class (he.u_2).
 */
object u_2 {
    /**
     * A text size of [value] sp that doesn't grow with the system font scale (value.dp.toSp() under
     * LocalDensity), packed as TextUnit's long for the compiled Text calls.
     */
    @JvmStatic
    fun e(composer: Composer, value: Int): Long {
        val density = composer.consume(LocalDensity)
        // TextUnit keeps its packed long internal; the compiled Text calls take that long.
        return (value / density.fontScale).sp.packedValue
    }

    /** The name of [month] (Calendar.JANUARY = 0 ...) in the context's language. */
    @JvmStatic
    fun a(month: Int, context: Context): String = AppUtils.getMonthName(month, context)
}
