// The name the minifier left on Compose's Offset where app.diary.UiActionTask kind 9 compares two
// offsets in compiled form (Offset.equals-impl0): sameOffset is that comparison.
package app.text

import androidx.compose.ui.geometry.Offset

object LayoutScope {
    /** Whether two offsets are the same. */
    @JvmStatic
    fun sameOffset(first: Offset, second: Offset): Boolean = first == second
}
