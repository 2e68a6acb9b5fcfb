// Readable names the decompiled Compose code of util/AppUtils.kt gives to foundation-layout types and
// values (package layout): each is the real type or value.
package layout

import androidx.compose.foundation.layout.Arrangement

/** androidx.compose.foundation.layout.Arrangement.Horizontal */
typealias HorizontalArrangement = Arrangement.Horizontal

/** androidx.compose.foundation.layout.Arrangement.Vertical */
typealias VerticalArrangement = Arrangement.Vertical

/** The values of Arrangement. */
object Arrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    /** Arrangement.SpaceBetween */
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    /** Arrangement.Center */
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
}
