package app.importdata.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The weight unit sheet's choice (ScreenContentLambda2's last kind): the sheet is hidden, then the
 * unit goes to [onSelect] and [onDismiss] closes it.
 */
class ImportSheetHandler(
    private val scope: CoroutineScope,
    private val onSelect: Function1<*, *>,
    private val sheetState: SheetState,
    private val onDismiss: Function0<*>,
    @Suppress("unused") private val kind: Int,
) : (String) -> Unit {
    override fun invoke(unit: String) {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            @Suppress("UNCHECKED_CAST")
            (onSelect as (String) -> Any?)(unit)
            onDismiss()
        }
    }
}
