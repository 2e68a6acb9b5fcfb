package sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutine bodies a modal bottom sheet's dismiss steps launch (LambdaDispatcher cases 8 and 10):
// each is built with the state it acts on and the unused continuation the compiled form passes.

/** Hides the sheet (animated). */
@OptIn(ExperimentalMaterial3Api::class)
class HideSheetTask(
    private val sheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}

/** Steps an expanded sheet down to its partially expanded anchor. */
@OptIn(ExperimentalMaterial3Api::class)
class PartialExpandTask(
    private val sheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.partialExpand()
    }
}

/** Animates the predictive-back progress of the sheet back to 0 (the sheet stays open). */
class AnimateOffsetTask(
    private val progress: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progress.animateTo(0f)
    }
}
