/*
 * Suspending block that prints the isServingsCreatedShown flag and calls b() on the list state
 * only when that flag is true.
 */
package app.databasetab

import P0.h3_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import P0.*

class ServingsShownLogCoroutine(
  val listScrollState: h3_2,
  val isServingsCreatedShown: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val message: String = "isServingsCreatedShown2 " + isServingsCreatedShown.value
    println(message)
    if (isServingsCreatedShown.value) {
      listScrollState.b()
    }
  }
}
