/*
 * A suspending block that, when run in a coroutine scope, only calls b on the held h3_2 state.
 */
package app.actions2

import P0.h3_2
import P0.*

class PlanSyncCoroutine(
    @JvmField val planTabsScrollState: h3_2,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        planTabsScrollState.b()
    }
}
