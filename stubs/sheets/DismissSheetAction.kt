// Stands in for the dismiss action Material 3's ModalBottomSheet puts in its sheet's semantics (a
// private lambda of the library): an accessibility "dismiss" hides the sheet through the scope it
// was given and reports the action handled.
package sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class DismissSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { sheetState.hide() }
        return true
    }
}
