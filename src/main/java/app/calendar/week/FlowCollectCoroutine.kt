/*
 * Calls run() on a PointerDownTracker built from composeParams and scope, with the tracker as
 * receiver inside one awaitPointerEventScope block.
 */
package app.calendar.week

import androidx.compose.ui.input.pointer.PointerInputScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope

suspend fun PointerInputScope.FlowCollectCoroutine(composeParams: ComposeParams, scope: CoroutineScope) {
    awaitPointerEventScope {
        with(PointerDownTracker(composeParams, scope)) { run() }
    }
}
