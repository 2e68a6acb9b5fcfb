// The coroutine a tooltip's long press launches (Q0.A_2, in the minifier's compiled form of a suspend
// lambda built with its completion): the tooltip shows.
package Q0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class A_2(
    private val tooltipState: TooltipState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tooltipState.show()
    }
}
