package app.template

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.dialog.ShareAsTemplateViewModel

/**
 * The touch handler of the share-as-template column (kind 0, the only one in use): each touch, left
 * unconsumed for the column's children, counts as the user's interaction with the template screen.
 */
class TemplateTouchHandler(private val viewModel: ShareAsTemplateViewModel?, private val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            viewModel?.onUserInteraction()
        }
    }
}
