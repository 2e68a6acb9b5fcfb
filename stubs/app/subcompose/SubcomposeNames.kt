// Compose UI's SubcomposeLayoutState in the shape the minifier left it (package app.subcompose): the
// root node, the index of the next slot to compose, and the slots by key in an open-addressing table
// (values and control bytes); a slot has its composition, whether it is active, and whether it must
// be composed again.
package app.subcompose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReusableComposition
import androidx.compose.runtime.mutableStateOf
import app.node.UiNode

class SlotEntry(var composition: ReusableComposition?) {
    val activeState: MutableState<Boolean> = mutableStateOf(true)
    var dirty = false
}

/** The slots' table: eight control bytes per metadata word, a byte below 128 marks a used slot. */
class SlotTable(capacity: Int) {
    val values: Array<Any?> = arrayOfNulls(capacity)
    val metadata: LongArray = LongArray(capacity / 8 + 2) { EMPTY_WORD }

    companion object {
        /** Eight empty control bytes (0x80 each). */
        const val EMPTY_WORD = -0x7f7f7f7f7f7f7f80L
    }
}

class NodeState(val root: UiNode, capacity: Int = 16) {
    var currentIndex = 0
    val slots = SlotTable(capacity)
}

class SubcomposeState(val state: NodeState)
