// The coroutine a tooltip's anchor launches when its focus changes (Q0.K_2, in the compiled form of a
// suspend lambda: a Function2(CoroutineScope, Continuation) built with its completion): a focused
// anchor shows the tooltip, an unfocused one dismisses it.
package Q0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.ui.focus.FocusState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class K_2(
    private val focusState: FocusState,
    private val tooltipState: TooltipState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            if (focusState.isFocused) tooltipState.show() else tooltipState.dismiss()
        }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
