/*
 * Closes a sheet from a no-argument callback, ordering the dismiss after the hide animation's job
 * ends rather than in parallel with it.
 */
package app.ui.compose2

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A sheet's dismiss: hides [sheetState], then calls [onDismiss]. */
class ComposeFunction2(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: Function0<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // invokeOnCompletion fires on any completion, including cancellation, so onDismiss still
        // runs if the scope dies mid-animation.
        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
    }
}
