/*
 * Animates owner.w to progress through its c call, with spec a_2.f when owner.u is set and owner.t
 * otherwise; a null w does nothing.
 */
package app.actions2

import P0.q4_2
import kotlinx.coroutines.CoroutineScope

class SetDateRangeCoroutine(private val owner: q4_2, private val progress: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val animatable = owner.w
        if (animatable != null) {
            val spec = if (owner.u) androidx.compose.material3.a_2.f else owner.t
            animatable.c(progress, spec)
        }
    }
}
