// Compose UI's TextLayoutResult as the decompiled code calls it (package textlayout), with the members it
// calls by other names: paragraphs (multiParagraph), wordBoundary (the word
// around an offset, start in the high 32 bits and end in the low 32), directionForOffset
// (getBidiRunDirection) and isOverflowing (hasVisualOverflow).
package textlayout

import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

/** TextLayoutResult.multiParagraph */
val TextLayoutResult.paragraphs: MultiParagraph get() = multiParagraph

/** getWordBoundary(offset), packed: start in the high 32 bits, end in the low 32. */
fun TextLayoutResult.wordBoundary(offset: Int): Long {
    val range = getWordBoundary(offset)
    return (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
}

/** getBidiRunDirection(offset) */
fun TextLayoutResult.directionForOffset(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)

/** hasVisualOverflow */
fun TextLayoutResult.isOverflowing(): Boolean = hasVisualOverflow
