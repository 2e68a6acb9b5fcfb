package Eh

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closing the family member sheet (its dismiss request and its cancel button): the sheet hides,
 * then [onClose] runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class e0_2(
    private val scope: CoroutineScope,
    private val onClose: Function0<Any?>,
    private val sheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion { onClose.invoke() }
    }
}
