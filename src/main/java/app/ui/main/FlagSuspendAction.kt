package app.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as ListScrollState

/**
 * True calls show on the handler and false calls hide; nothing else happens.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun flagSuspendAction(enabled: Boolean, handler: ListScrollState) {
    if (enabled) handler.show() else handler.hide()
}

/**
 * The effect of the progress sheet's host (com.bumptech.glide.d_2.y), keyed on [visible]: the
 * sheet state follows the flag ([flagSuspendAction]).
 */
@OptIn(ExperimentalMaterial3Api::class)
class FlagSuspendAction(
    private val visible: Boolean,
    private val sheetState: ListScrollState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        flagSuspendAction(visible, sheetState)
    }
}
