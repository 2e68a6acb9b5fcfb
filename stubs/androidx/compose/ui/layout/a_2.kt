// Compose UI's layout modifiers the minifier merged under androidx.compose.ui.layout.a_2, as the
// decompiled screens call them: e is onGloballyPositioned (the callers hand it their "on positioned"
// callbacks, which read the LayoutCoordinates), c is layoutId (called with a screen part's id,
// "Container"), d is onSizeChanged (a reading of the one caller, a layout callback that keeps the
// size). The class's other letters are not written yet.
package androidx.compose.ui.layout

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier

object a_2 {
    /**
     * modifier.onGloballyPositioned(onPositioned); the callers keep the callback as an untyped
     * function of the LayoutCoordinates (whether the original was onGloballyPositioned or onPlaced,
     * both of which hand over the coordinates, is a reading of the callers' names).
     */
    @JvmStatic
    fun e(modifier: Modifier, onPositioned: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val callback = onPositioned as (LayoutCoordinates) -> Any?
        return modifier.onGloballyPositioned { coordinates -> callback(coordinates) }
    }

    /** modifier.layoutId(layoutId) */
    @JvmStatic
    fun c(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)

    /** modifier.onSizeChanged(onSizeChanged): the callback gets the laid-out IntSize. */
    @JvmStatic
    fun d(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val callback = onSizeChanged as (androidx.compose.ui.unit.IntSize) -> Any?
        return modifier.onSizeChanged { size -> callback(size) }
    }

    /** modifier.offset { offset(density) }: the callback gives the IntOffset for the layout's Density. */
    @JvmStatic
    fun b(modifier: Modifier, offset: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val callback = offset as (androidx.compose.ui.unit.Density) -> androidx.compose.ui.unit.IntOffset
        return modifier.offset { callback(this) }
    }
}
