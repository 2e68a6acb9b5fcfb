/*
 * Suspending callback that calls b() on source each run, ignoring scope.
 */
package app.calories

import P0.h3_2
import kotlinx.coroutines.CoroutineScope as B_2
import P0.*

class SuspendRefresh(private val source: h3_2) : suspend (B_2) -> Unit {
    override suspend fun invoke(scope: B_2) {
        source.b()
    }
}
