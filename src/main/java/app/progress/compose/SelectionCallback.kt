/*
 * One callback class whose branch is fixed by index: indexes 0 to 2 store the incoming value in
 * target and forward it, while any other index turns a pointer Offset into a character offset
 * using the text layout held in target.
 */
package app.progress.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import unit.PackedSize

class SelectionCallback(
    private val target: MutableState<Any?>,
    private val callback: (Any?) -> Unit,
    private val index: Int,
) : (Any?) -> Unit {

    /**
     * Same as the primary constructor, with the first two arguments swapped.
     */
    constructor(callback: (Any?) -> Unit, target: MutableState<Any?>, index: Int) : this(target, callback, index)

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // Stores a fresh PackedSize built from the packed value, but forwards the original
                // object.
                val selected = (value as PackedSize).packedValue
                target.value = PackedSize(selected)
                callback(value)
            }
            1 -> {
                target.value = value
                callback(value)
            }
            2 -> {
                target.value = value
                callback(value)
            }
            else -> {
                // Maps the pointer position to a character offset of the stored text layout
                val position = value as Offset
                val layoutResult = target.value as TextLayoutResult?
                if (layoutResult != null) {
                    val offset = layoutResult.multiParagraph.getOffsetForPosition(position)
                    callback(offset)
                }
            }
        }
    }
}
