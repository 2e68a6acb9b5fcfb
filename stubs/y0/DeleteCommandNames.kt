// Stand-in for the delete-command lambdas of Compose foundation's TextFieldKeyInput that the minifier
// left as y0.r0_2 (kind 0 previous word, 1 next word, 2 from line start, 3 to line end): each gives
// the DeleteSurroundingTextCommand that removes the text between the cursor and that boundary, or
// null when there is no boundary.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE")

package y0

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand

class r0_2(private val kind: Int) : (TextFieldPreparedSelection) -> EditCommand? {
    override fun invoke(selection: TextFieldPreparedSelection): EditCommand? {
        val cursor = selection.selection.end
        return when (kind) {
            0 -> selection.getPreviousWordOffset()?.let { DeleteSurroundingTextCommand(cursor - it, 0) }
            1 -> selection.getNextWordOffset()?.let { DeleteSurroundingTextCommand(0, it - cursor) }
            2 -> selection.getLineStartByOffset()?.let { DeleteSurroundingTextCommand(cursor - it, 0) }
            else -> selection.getLineEndByOffset()?.let { DeleteSurroundingTextCommand(0, it - cursor) }
        }
    }
}
