// Readable name the decompiled code gives to Compose UI's pointer change (package app.compose): the
// pointer-input steps read its position, its type and its pressed state.
package app.compose

/** androidx.compose.ui.input.pointer.PointerInputChange */
typealias TouchPoint = androidx.compose.ui.input.pointer.PointerInputChange
