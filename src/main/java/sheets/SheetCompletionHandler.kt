package sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Runs when a bottom sheet's hide or settle job ends (also when it is cancelled): the dismiss
 * callback runs only if the sheet ended up hidden, so a drag that settled back open keeps it.
 * [kind] tells which sheet step registered it (0 the animated dismiss, 1 the settle after a drag);
 * both end the same way.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetCompletionHandler(
    private val sheetState: SheetState,
    private val onHidden: () -> Any?,
    private val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!sheetState.isVisible) {
            onHidden()
        }
    }
}
