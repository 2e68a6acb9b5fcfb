package app.actions2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The surface steps the hand-emitted surfaces (MinimumTouchTargetLambda, PointerInputSlotLambda) call,
 * as Material 3's Surface does them: the container colour raised by the tonal elevation, and the
 * shadow, border, background and clip of the surface's shape.
 */
object SurfaceModifiers {
    /** The colour a surface of [color] shows at [elevation] (the theme's surface is tinted), in compiled form. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun containerColor(color: Color, elevation: Dp, composer: Composer): Color =
        (@Composable {
            val scheme = MaterialTheme.colorScheme
            if (color == scheme.surface) scheme.surfaceColorAtElevation(elevation) else color
        } as (Composer, Int) -> Color).invoke(composer, 0)

    /** The shadow of [shadowElevation] pixels, the [border], the [color] background and the clip, all of [shape]. */
    @JvmStatic
    fun surface(modifier: Modifier, shape: Shape, color: Color, border: BorderStroke?, shadowElevation: Float): Modifier =
        modifier.graphicsLayer(shadowElevation = shadowElevation, shape = shape, clip = false)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(color = color, shape = shape)
            .clip(shape)
}

/** Material 3's minimum size of an interactive element. */
object SurfaceDefaults {
    val minimumInteractiveSize: Dp = 48.dp
}

/** Material 3's ripple in its compiled default form: bit 1 keeps [bounded], bit 2 the radius, as ripple's defaults. */
object Ripples {
    @JvmStatic
    fun ripple(radius: Float, defaults: Int, bounded: Boolean): Indication =
        ripple(
            bounded = if (defaults and 1 != 0) true else bounded,
            radius = if (defaults and 2 != 0) Dp.Unspecified else Dp(radius),
        )
}

/** The surface's pointer handler: it takes the touches under the surface and does nothing with them. */
object SurfacePointerInput {
    val handler: PointerInputEventHandler = PointerInputEventHandler { }
}
