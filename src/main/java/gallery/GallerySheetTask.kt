package gallery

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.progress.ProgressTrackerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Closes the progress photos' gallery sheet (LambdaDispatcher 18): the sheet hides (animated), then
 * the photo view of [viewModel] closes and the date the sheet was opened for ([dateValue]) is
 * cleared. [completion] is the continuation slot the compiled form passes.
 */
@OptIn(ExperimentalMaterial3Api::class)
class GallerySheetTask(
    private val sheetState: SheetState,
    private val viewModel: ProgressTrackerViewModel,
    private val dateValue: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        viewModel.updatePhotoViewUIState(null)
        (dateValue as MutableState<Any?>).value = null
    }
}
