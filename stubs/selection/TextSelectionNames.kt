// Stands in for Compose foundation's selection types (module-internal in the Compose in use) under the
// names the decompiled text-selection code (com.bumptech.glide's d_2 functions) gives them (package
// selection): TextSelection is Selection (the two ends and whether they are crossed), SelectionAnchor
// its AnchorInfo (text direction, offset and selectable id at one end). CrossStatus, SelectableInfo and
// BoundaryFunction stand in for the library's own as well: the crossing of the two handles, one
// selectable text with the raw offsets of its handles, and the function that finds the boundary
// (packed start and end) around an offset.
package selection

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import selectionlayout.SelectionLayoutInfo

/** One end of a selection: the text direction there, the character offset and the selectable's id. */
data class SelectionAnchor(
    val direction: ResolvedTextDirection,
    val offset: Int,
    val selectableId: Long
)

/** A selection from [start] to [end]; [handlesCrossed] when the start handle lies after the end one. */
data class TextSelection(
    val start: SelectionAnchor,
    val end: SelectionAnchor,
    val handlesCrossed: Boolean = false
)

/** Whether the start handle lies after the end handle (CROSSED), before it, or on it. */
enum class CrossStatus { CROSSED, NOT_CROSSED, COLLAPSED }

/** Finds the boundary around an offset of a selectable: start in the high 32 bits, end in the low 32. */
fun interface BoundaryFunction {
    fun getBoundary(info: SelectableInfo, offset: Int): Long
}

/** One selectable text in a selection gesture: its id, its layout and the raw offsets of the handles. */
class SelectableInfo(
    val selectableId: Long,
    val slot: Int,
    val rawStartHandleOffset: Int,
    val rawEndHandleOffset: Int,
    val rawPreviousHandleOffset: Int,
    val textLayoutResult: TextLayoutResult
) {
    /** The anchor at [offset], with the text direction there. */
    fun anchorForOffset(offset: Int): SelectionAnchor =
        SelectionAnchor(textLayoutResult.getBidiRunDirection(offset), offset, selectableId)

    /**
     * The anchor at the edge of the word around [offset] on [line]: a word running onto another line
     * is cut at this line's start or end. An edge equal to [otherOffset] would leave the selection
     * empty, so the other edge is taken; otherwise the start handle takes the word's start and the end
     * handle its end (the other way round when the handles are crossed).
     */
    fun anchorAtWordBoundary(line: Int, offset: Int, otherOffset: Int, layout: SelectionLayoutInfo): SelectionAnchor {
        val result = textLayoutResult
        val word = result.getWordBoundary(offset)
        val lastLine = result.lineCount - 1
        val start = if (result.getLineForOffset(word.start) == line) word.start
        else result.getLineStart(minOf(line, lastLine))
        val end = if (result.getLineForOffset(word.end) == line) word.end
        else result.getLineEnd(minOf(line, lastLine))
        if (start == otherOffset) return anchorForOffset(end)
        if (end == otherOffset) return anchorForOffset(start)
        val crossed = layout.crossStatus() == CrossStatus.CROSSED
        return anchorForOffset(if (layout.isStartHandle xor crossed) start else end)
    }
}
