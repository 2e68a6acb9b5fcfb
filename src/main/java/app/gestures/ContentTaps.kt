package app.gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope

/**
 * Taps on the shared card (SharePlanContent): a tap switches whether the card can be moved, kept in
 * the share view model's isDraggable (unset counts as not). Reading: [scope] is the card's, for work a
 * tap would start.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun PointerInputScope.handleContentTaps(params: ComposeParams, scope: CoroutineScope) {
    detectTapGestures(onTap = {
        val draggable = params.shareViewModel?.isDraggable ?: return@detectTapGestures
        draggable.value = draggable.value != true
    })
}
