package app.actions2

import P0.l1_2
import kotlinx.coroutines.CoroutineScope

/**
 * The given scope is ignored, and all the work is delegated to l1_2.h1.
 */
class ReloadStateCoroutine(private val owner: l1_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Never completes normally; the coroutine stays suspended here.
        l1_2.h1(owner)
    }
}
