// Readable names the decompiled Compose code of util/AppUtils.kt gives to Compose UI alignment types and
// the Alignment companion's values (package ui): each is the real type or value.
package ui

import androidx.compose.ui.Alignment

/** androidx.compose.ui.Alignment.Horizontal */
typealias HorizontalAlignment = Alignment.Horizontal

/** androidx.compose.ui.Alignment.Vertical */
typealias VerticalAlignment = Alignment.Vertical

/** The values of Alignment.Companion. */
object Alignments {
    @JvmField val topStart: Alignment = Alignment.TopStart
    /** Alignment.TopEnd */
    @JvmField val topEnd: Alignment = Alignment.TopEnd
    /** Alignment.BottomEnd */
    @JvmField val bottomEnd: Alignment = Alignment.BottomEnd
    /** Alignment.Center */
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    /** Alignment.CenterHorizontally */
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    /** A column's default horizontal alignment, Alignment.Start. */
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    /** A Box's default content alignment (Alignment.TopStart), as the meal suggestion filter card lays out its text. */
    @JvmField val cardContentAlignment: Alignment = Alignment.TopStart
    /** The chips' content, centred (Alignment.Center). */
    @JvmField val chipContentAlignment: Alignment = Alignment.Center
    /** A row's children centred vertically (Alignment.CenterVertically). */
    @JvmField val rowVerticalAlignment: Alignment.Vertical = Alignment.CenterVertically
}

/** The empty modifier chains start from: Modifier (its companion object), usable as a value. */
typealias EmptyModifier = androidx.compose.ui.Modifier.Companion
