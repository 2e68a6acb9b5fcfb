package effects

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The plan-settings screen's first-composition effect over its state ([state]), launched once with
 * the key Unit (ComposeContentLambda's last kind). No file tells what it loads into the state and
 * the plan view model has no flow for it, so it completes at once (a reading). [completion] is the
 * continuation slot the decompiled caller fills with null.
 */
class StateEffect(
    val state: MutableState<*>,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
