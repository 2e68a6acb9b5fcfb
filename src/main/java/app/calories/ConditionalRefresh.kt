/*
 * Suspending callback that calls c() on source only while enabledState.value is false; the scope
 * is ignored.
 */
package app.calories

import P0.h3_2
import T0.b0_2
import kotlinx.coroutines.CoroutineScope as B_2
import P0.*

class ConditionalRefresh(
    private val source: h3_2,
    private val enabledState: androidx.compose.runtime.MutableState<Boolean>
) : suspend (B_2) -> Unit {
    override suspend fun invoke(scope: B_2) {
        if (enabledState.value.not()) {
            source.c()
        }
    }
}
