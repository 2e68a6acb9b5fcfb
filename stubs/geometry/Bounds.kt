// The name the decompiled code gives Compose's Rect (package geometry: Bounds), with its top-left
// corner as a packed offset (x in the high 32 bits, y in the low 32, each as float bits).
package geometry

import androidx.compose.ui.geometry.Rect

/** androidx.compose.ui.geometry.Rect */
typealias Bounds = Rect

/** The top-left corner, packed as PackedOffset packs an offset. */
fun Rect.topLeft(): Long = PackedOffset.pack(left, top)
