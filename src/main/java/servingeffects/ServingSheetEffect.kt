package servingeffects

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The serving sheet's effect (UiHelpers.CreateServingBottomSheet), run when the visible flag or the
 * serving changes: the sheet opens while the database view model's flag is true and closes otherwise.
 */
class ServingSheetEffect(
    private val sheetState: SheetState,
    private val visibleState: State<Any?>,
    private val servingState: State<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (visibleState.value == true) {
            sheetState.show()
        } else if (sheetState.isVisible) {
            sheetState.hide()
        }
    }
}
