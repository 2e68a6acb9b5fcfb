/*
 * Adds a scroll gesture handler whose orientation, enabled flag and direction come from a B0_2
 * position object and the current layout direction. The suppression lets this file reach
 * declarations Kotlin would otherwise hide from it. composed gives each modified element its own
 * remembered state, which is wrapped in A0_2 together with the position before it reaches
 * Modifier.scrollable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meal.actions

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import y0.A0_2
import y0.B0_2
import y0.b
import y0.f

internal fun Modifier.scrollerScrollable(
    position: B0_2,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
): Modifier = composed {
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Only a horizontal scroller in a right-to-left layout keeps its direction
    val reverseDirection = position.f.value == Orientation.Vertical || !rtl
    // The lambda returns delta unchanged, which reports every scroll delta as fully consumed.
    val scrollableState = rememberScrollableState { delta -> delta }
    // Keyed on both objects, so a new position or a new state builds a fresh wrapper.
    val wrappedState = remember(scrollableState, position) { A0_2(scrollableState, position) }
    Modifier.scrollable(
        state = wrappedState,
        orientation = position.f.value,
        // Scrolling stays off while the scroll range is zero
        enabled = enabled && position.b.i() != 0f,
        reverseDirection = reverseDirection,
        interactionSource = interactionSource
    )
}
