package app.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closes a modal sheet: hides [sheetState] in [scope] (the check-in sheet of the plan's calories
 * sheets passes it as the check-in's close). [kind] is the number its caller builds it with (3 for
 * the check-in); every kind hides the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetScopeLambda(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }
    }
}
