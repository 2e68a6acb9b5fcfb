// Compose's Rect with its top-left corner as a packed offset (x in the high 32 bits, y in the low 32,
// each as float bits), as the decompiled code reads it (package geometry).
package geometry

import androidx.compose.ui.geometry.Rect

/** The top-left corner, packed as PackedOffset packs an offset. */
fun Rect.topLeft(): Long = PackedOffset.pack(left, top)
