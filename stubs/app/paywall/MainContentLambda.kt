// The paywall's horizontal-drag handler as the decompiled drag loop of Compose's
// detectHorizontalDragGestures casts it (package app.paywall): the onHorizontalDrag function the
// gesture detector is given, called with the change and its horizontal movement.
package app.paywall

typealias MainContentLambda = (androidx.compose.ui.input.pointer.PointerInputChange, Float) -> Unit
