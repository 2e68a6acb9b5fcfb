/*
 * Suspending block whose only step is calling c() on the captured list state.
 */
package app.databasetab

import P0.h3_2
import kotlinx.coroutines.CoroutineScope
import P0.*

class SuspendingEffect(val listScrollState: h3_2) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    listScrollState.c()
  }
}
