/*
 * Suspend step that reads the back gesture's progress from target, eases it with
 * BackProgressEasing, and snaps owner's state to that value at once, with no animation.
 */
package app.actions2

import androidx.activity.BackEventCompat as Fraction
import app.ui.compose.BackProgressEasing
import kotlinx.coroutines.CoroutineScope

class AnimateToFractionAltSuspendLambda(
    val owner: AdjustServingsSuspend,
    val target: Fraction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.state
        val progress = BackProgressEasing.transform(target.progress)
        state.snapTo(progress)
    }
}
