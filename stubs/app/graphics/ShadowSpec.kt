// Readable name the decompiled paywall card (app/paywall/ScreenLambda.kt) gives to Compose's drop shadow
// (androidx.compose.ui.graphics.shadow.Shadow) built in compiled form (package app.graphics): radius and
// spread in dp, the colour and the offset (x and y dp as float bits) packed.
package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/** Shadow(radius.dp, Color(color), spread.dp, offset, alpha) */
fun ShadowSpec(radius: Float, color: Long, spread: Float, offset: Long, alpha: Float): Shadow =
    Shadow(
        radius.dp,
        Color(color.toULong()),
        spread.dp,
        DpOffset(Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp),
        alpha,
    )
