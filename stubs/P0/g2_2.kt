// The coroutine a modal sheet's collapse action launches (P0.g2_2, in the minifier's compiled form of a
// suspend lambda built with its completion): the sheet goes to its partially expanded value.
package P0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class g2_2(
    private val sheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.partialExpand()
    }
}
