/*
 * Makes a sheet's dismiss step a plain callback: invoke launches AwaitAndRunAction with sheetState
 * and onDismiss in scope and returns at once.
 */
package shared

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.AwaitAndRunAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hides [sheetState]'s sheet, then runs [onDismiss] (kind 9, as SheetDispatchLambda's kind 9). */
class SheetDismissAction(
    private val scope: CoroutineScope,
    private val sheetState: P0.h3_2,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Each call launches anew, so two quick calls run the step twice.
        scope.launch(block = AwaitAndRunAction(sheetState, onDismiss))
    }
}
