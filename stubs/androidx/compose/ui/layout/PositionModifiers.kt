// Compose UI's onGloballyPositioned modifier under the readable name the decompiled paywall screen
// (app/paywall/PaywallScreenKt.kt) calls it by; the callback receives the LayoutCoordinates.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object PositionModifiers {
    /** modifier.onGloballyPositioned(onPositioned) */
    @JvmStatic
    fun onGloballyPositioned(modifier: Modifier, onPositioned: (Any?) -> Unit): Modifier =
        modifier.onGloballyPositioned { coordinates -> onPositioned(coordinates) }
}
