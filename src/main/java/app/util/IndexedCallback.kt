package app.util

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

/**
 * Semantics blocks picked by kind; kind 15 is the one a surface sets (PointerInputSlotLambda): its
 * content is one traversal group, as Material 3's Surface marks it.
 */
class IndexedCallback(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            15 -> receiver.isTraversalGroup = true
        }
    }
}
