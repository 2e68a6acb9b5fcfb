// Stands in for Compose foundation's (module-internal) SelectionLayout as the decompiled selection
// code (com.bumptech.glide's d_2 functions) reads it, for one selectable: its info, which handle is
// being dragged and the selection before this move.
package selectionlayout

import selection.CrossStatus
import selection.SelectableInfo
import selection.TextSelection

class SelectionLayoutInfo(
    /** The selectable the handles are on. */
    val info: SelectableInfo,
    /** True while the start handle is dragged. */
    val isStartHandle: Boolean,
    /** The selection before this move, or null. */
    val previousSelection: TextSelection?
) {
    /** CROSSED when the start handle's raw offset lies after the end handle's, COLLAPSED when equal. */
    fun crossStatus(): CrossStatus = when {
        info.rawStartHandleOffset < info.rawEndHandleOffset -> CrossStatus.NOT_CROSSED
        info.rawStartHandleOffset > info.rawEndHandleOffset -> CrossStatus.CROSSED
        else -> CrossStatus.COLLAPSED
    }
}
