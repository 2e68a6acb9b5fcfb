// Readable names the decompiler made up for Compose's animation specs (animation.AnimationSpecs), for
// the files that still call them: each member is Compose's tween(durationMillis, delayMillis, easing)
// called in its default-argument form, the last argument the mask of the arguments left at their
// defaults (2: delayMillis, 4: easing).
package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object AnimationSpecs {
    /** tween(durationMillis, delayMillis, easing) with the masked arguments at their defaults. */
    @JvmStatic
    fun <T> durationSpec(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        tween(
            durationMillis,
            if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing
        )

    /**
     * The same tween, as FunctionDispatcher names it; it keeps the spec in a local before it knows
     * what the spec animates, so the spec is typed for any value (a tween animates any vector type).
     */
    @JvmStatic
    fun timed(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> =
        durationSpec(durationMillis, delayMillis, easing, mask)

    /** The same tween, as the recipe filter card names it. */
    @JvmStatic
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        durationSpec(durationMillis, delayMillis, easing, mask)
}
