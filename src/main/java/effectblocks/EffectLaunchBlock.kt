package effectblocks

import androidx.compose.runtime.MutableState
import effects.EffectTarget
import kotlinx.coroutines.CoroutineScope

/** The coroutine ComposeCallback kind 1 launches: runs [target] on [state]. */
class EffectLaunchBlock(
    private val target: EffectTarget,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.run(state)
}
