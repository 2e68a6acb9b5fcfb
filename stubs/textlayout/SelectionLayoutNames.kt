// Readable names the decompiled selection code (UiHelpers.selectionHandlePosition) gives Compose UI's
// text layout types (package textlayout): ParagraphSlot wraps the library's (module-internal)
// ParagraphInfo and ParagraphSearch.findIndex is its findParagraphByIndex; requireIndexInRange repeats
// MultiParagraph's own (private) bounds check.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package textlayout

import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.findParagraphByIndex

/** One paragraph of a MultiParagraph with its place in the whole text (the library's ParagraphInfo). */
class ParagraphSlot internal constructor(internal val info: ParagraphInfo) {
    /** The paragraph itself */
    val paragraph: Paragraph get() = info.paragraph

    /** The index in the whole text turned into an index in this paragraph */
    fun toLocalIndex(index: Int): Int = with(info) { index.toLocalIndex() }
}

/** Finds the paragraph holding a text index. */
object ParagraphSearch {
    /** findParagraphByIndex(paragraphs, index) */
    @JvmStatic
    fun findIndex(index: Int, paragraphs: List<ParagraphSlot>): Int = findParagraphByIndex(paragraphs.map { it.info }, index)
}

/** MultiParagraph's paragraphs, in text order */
val MultiParagraph.paragraphInfos: List<ParagraphSlot> get() = this.paragraphInfoList.map { ParagraphSlot(it) }

/** The check MultiParagraph makes before reading a character: offset inside [0, text length). */
fun MultiParagraph.requireIndexInRange(offset: Int) {
    val length = this.intrinsics.annotatedString.text.length
    require(offset in 0 until length) { "offset($offset) is out of bounds [0, $length)" }
}

/** The packed size (width in the high 32 bits, height in the low) shifted right, as the compiled code reads it. */
infix fun androidx.compose.ui.unit.IntSize.shr(bitCount: Int): Long =
    (width.toLong() shl 32 or (height.toLong() and 0xffffffffL)) shr bitCount

/** The packed size (width in the high 32 bits, height in the low) masked, as the compiled code reads it. */
infix fun androidx.compose.ui.unit.IntSize.and(mask: Long): Long =
    (width.toLong() shl 32 or (height.toLong() and 0xffffffffL)) and mask
