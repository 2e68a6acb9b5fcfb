package mf

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The meal plan loading banner's gradient (AppUtils.mealPlanLoadingBanner) as the compiled code builds
 * it: [c] is Brush.linearGradient(*colorStops, start, end) with the colour stops as (fraction, Color)
 * pairs and the two offsets packed as the code packs them (x in the high 32 bits, y in the low).
 */
object T_2 {
    @JvmStatic
    fun c(colorStops: Array<out Pair<*, *>>, start: Long, end: Long): Brush =
        Brush.linearGradient(
            *Array(colorStops.size) { i -> (colorStops[i].first as Number).toFloat() to (colorStops[i].second as Color) },
            start = Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt())),
            end = Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt())),
        )
}
