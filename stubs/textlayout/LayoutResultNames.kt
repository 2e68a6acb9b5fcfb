// Compose UI's TextLayoutResult.getWordBoundary as the decompiled code calls it (package textlayout):
// wordBoundary is the word around an offset, start in the high 32 bits and end in the low 32.
package textlayout

import androidx.compose.ui.text.TextLayoutResult

/** getWordBoundary(offset), packed: start in the high 32 bits, end in the low 32. */
fun TextLayoutResult.wordBoundary(offset: Int): Long {
    val range = getWordBoundary(offset)
    return (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
}
