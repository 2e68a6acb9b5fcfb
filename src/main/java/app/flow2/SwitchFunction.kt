/*
 * Runs one invoke that branches on an integer kind. Each branch casts the argument to the type its
 * kind expects, then returns a fixed value, a new object or a value taken from the argument. The
 * kind is set at construction and never changes, so an instance always takes the same branch.
 */
package app.flow2

import android.content.Context
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import app.compose.StateHolder
import app.state.ComposeUtils
import androidx.compose.runtime.CompositionContext
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

// Shared implementation for several one-argument lambdas, selected by kind
class SwitchFunction(private val kind: Int) : (Any?) -> Any? {

    /**
     * Both arguments are ignored: an instance built this way always has kind 25, which returns
     * Unit for any argument.
     */
    constructor(kind: Int, state: StateHolder?) : this(25)

    /**
     * Most branches cast arg even when they don't use it, so a wrong argument type throws
     * ClassCastException. Kinds 2, 9, 11, 22 and 25 accept anything, and any kind outside 0..28
     * casts to Date.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> run { val w = arg as androidx.compose.ui.input.pointer.PointerInputChange; true }
        1 -> run { val f = arg as Int; Float.NaN }
        2 -> true
        // Devices without the leanback feature get ChartDrawLambda.instance, and those with it get
        // ChartOverlay.instance.
        3 -> { val c = ComposeUtils.currentValue(arg as CompositionContext, LocalContext) as Context; if (!c.packageManager.hasSystemFeature("android.software.leanback")) ChartDrawLambda.instance else ChartOverlay.instance }
        4 -> { val b = arg as app.compose.ChartPoint; Unit }
        5 -> run { val w = arg as androidx.compose.ui.input.pointer.PointerInputChange; true }
        6 -> run { val t = arg as androidx.compose.ui.input.pointer.PointerInputChange; t.type != 2 }
        7 -> run { val s = arg as Float; Unit }
        8 -> run { val b = arg as app.compose.ChartPoint; true }
        9 -> Unit
        10 -> run {
            val builder = arg as ClassSerialDescriptorBuilder
            builder.element("type", String.serializer().descriptor)
            builder.element("payload", buildClassSerialDescriptor("Any"))
            Unit
        }
        11 -> Unit
        12 -> run { val k = arg as GraphicsLayerScope; k.b(0.99f); Unit }
        13 -> run { val k = arg as GraphicsLayerScope; k.b(0.99f); Unit }
        // Returns the first string, or the list's hash code when the list is empty. By the List
        // contract an empty list hashes to 1, so [] gives 1 and ["a"] gives "a".
        14 -> run { val list = arg as List<String>; list.firstOrNull() ?: list.hashCode() }
        15 -> run { val user = arg as com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User; Unit }
        16 -> run { val b = arg as Boolean; println("DATA FETCHED"); Unit }
        17 -> run { arg as TextLayoutResult; Unit }
        18 -> run { arg as TextLayoutResult; Unit }
        19 -> run { arg as TextLayoutResult; Unit }
        20 -> run { val b = arg as Boolean; Unit }
        21 -> run { arg as TextLayoutResult; Unit }
        22 -> Unit
        23 -> run { val i = arg as Int; null }
        // Needs at least two elements: [3, 5] builds CalendarPagerState(3, 5), and any further
        // elements are ignored.
        24 -> run { val list = arg as List<Int>; app.compose.CalendarPagerState(list[0], list[1]) }
        25 -> Unit
        26 -> run { val list = arg as List<Int>; app.shapes.ChartDrawLambdaPoint(list[0], list[1]) }
        27 -> run { val i = arg as Int; emptyList<Any>() }
        28 -> run { val i = arg as Int; -1 }
        else -> run { val a = arg as java.util.Date; Unit }
    }
}
