// Compose UI's TextRange checks as the decompiled text menu code calls them (textranges.TextRanges):
// a selection's collapsed flag and its length.
package textranges

import androidx.compose.ui.text.TextRange

object TextRanges {
    /** TextRange.collapsed */
    fun isCollapsed(range: TextRange): Boolean = range.collapsed

    /** TextRange.length */
    fun length(range: TextRange): Int = range.length
}
