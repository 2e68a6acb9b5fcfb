/*
 * Suspend step that asks owner's state to animate to 0f, instead of snapping there as the fraction
 * steps do.
 */
package app.actions2

import kotlinx.coroutines.CoroutineScope

class AnimateToZeroSuspendLambda(
    val owner: AdjustServingsSuspend
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.state.animateTo(0f)
    }
}
