// Steps the compiler outlined from many call sites and the minifier merged into one class
// (support.F_2): media3's WAV reader log (y), linear interpolation (b), a string with a number (o), and
// compiled-Compose layout steps (g: close two layout nodes and the restart group; w: close three
// groups; i: a spacer of a width, then a weighted row modifier; p: a spacer of a height, then a string
// resource). Each hands on to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package support

import android.util.Log
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier

object F_2 {
    /** Log.w(tag, message + value): media3's WavHeaderReader log; [capacity] is the builder's size. */
    @JvmStatic
    fun y(message: String, capacity: Int, value: Int, tag: String) {
        Log.w(tag, message + value)
    }

    /** (to - from) * fraction + start, a linear interpolation step. */
    @JvmStatic
    fun b(to: Float, from: Float, fraction: Float, start: Float): Float = (to - from) * fraction + start

    /** [px] plus [dp] converted to pixels at the screen's density (a margin stacked on another). */
    @JvmStatic
    fun c(dp: Float, px: Int): Int = px + Math.round(dp * android.content.res.Resources.getSystem().displayMetrics.density)

    /** prefix followed by value. */
    @JvmStatic
    fun o(value: Int, prefix: String): String = prefix + value

    /**
     * Ends the current layout node ([firstIsNode]) and its parent ([secondIsNode]), then the
     * restart group; the restart scope is returned (null when nothing read can recompose).
     */
    @JvmStatic
    fun g(composer: Composer, firstIsNode: Boolean, secondIsNode: Boolean): ScopeUpdateScope? {
        if (firstIsNode) composer.endNode() else composer.endReplaceGroup()
        if (secondIsNode) composer.endNode() else composer.endReplaceGroup()
        return composer.endRestartGroup()
    }

    /** Ends three groups in turn, each a layout node where its flag is set. */
    @JvmStatic
    fun w(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (isNode in booleanArrayOf(first, second, third)) {
            if (isNode) composer.endNode() else composer.endReplaceGroup()
        }
    }

    /** A spacer [height] dp high on [modifier], then the string resource [id]. */
    @JvmStatic
    fun p(modifier: Modifier, height: Float, composer: Composer, id: Int, stringComposer: Composer): String =
        composeutil.ComposeShortcuts.spacerThenString(modifier, height, composer, id, stringComposer)

    /**
     * A spacer [width] dp wide on [spacerModifier], then [modifier] weighted by [weight] in its row
     * (filling its share).
     */
    @JvmStatic
    fun i(spacerModifier: Modifier, width: Float, composer: Composer, modifier: Modifier, weight: Float): Modifier {
        p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.t(spacerModifier, width))
        if (!(weight > 0.0)) {
            q0.a_2.a("invalid weight; must be greater than zero")
        }
        return modifier.then(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
    }

    /** list[list.size - fromEnd]: an element counted from the end (the top of a stack for 1). */
    @JvmStatic
    fun m(list: List<*>, fromEnd: Int): Any? = list[list.size - fromEnd]
}
