/*
 * Animates owner.v, the value AnimationFrameAction kind 0 reads for its x offset, to progress; a
 * null v skips the call.
 */
package app.actions2

import P0.q4_2
import kotlinx.coroutines.CoroutineScope

class SetProgressCoroutine(private val owner: q4_2, private val progress: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val animatable = owner.v
        if (animatable != null) {
            val spec = if (owner.u) androidx.compose.material3.a_2.f else owner.t
            animatable.c(progress, spec)
        }
    }
}
