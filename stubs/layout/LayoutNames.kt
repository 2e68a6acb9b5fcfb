// Readable names the decompiled Compose code gives to foundation-layout's Arrangement values
// (package layout): each is the real value.
package layout

import androidx.compose.foundation.layout.Arrangement

/** The values of Arrangement. */
object Arrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    /** Arrangement.SpaceBetween */
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    /** Arrangement.Center */
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
}
