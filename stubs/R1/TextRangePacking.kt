// Compose UI text's packed TextRange under the names the decompiled text-field code uses (package R1):
// s_2 merges TextRangeKt and TextStyleKt: c packs a start and an end as TextRange does (start in the
// high 32 bits, end in the low 32 bits), m is resolveDefaults(style, layoutDirection); a TextRange's a
// is its packed value.
package R1

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

object s_2 {
    /** TextRange(start, end), packed */
    @JvmStatic
    fun c(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    /** resolveDefaults(style, layoutDirection) */
    @JvmStatic
    fun m(style: TextStyle, layoutDirection: LayoutDirection): TextStyle = resolveDefaults(style, layoutDirection)
}

/** The range packed: start in the high 32 bits, end in the low 32 bits. */
val TextRange.a: Long get() = s_2.c(start, end)
