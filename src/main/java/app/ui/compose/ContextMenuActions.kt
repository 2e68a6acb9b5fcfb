package app.ui.compose

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The action a text field's context menu copy (ComposableLambdaDispatcher kinds 6 and 12) hands the
 * text-processing items with: the field's selection state, the scope its steps run in and the
 * context. The menu builder (M0.x_2) runs the library's own items, so it is only carried.
 */
class ContextMenuActions(
    val state: Any?,
    val scope: CoroutineScope,
    val context: Context,
    val kind: Int,
)
