// Readable name the decompiled Compose code gives to Compose UI graphics colors in their packed
// (compiled) form (package graphics).
package graphics

import androidx.compose.ui.graphics.Color

/** Packed Color values. */
object ColorValues {
    /** Color.Unspecified, packed. */
    @JvmField
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
}
