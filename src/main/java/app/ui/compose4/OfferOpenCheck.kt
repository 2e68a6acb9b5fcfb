/*
 * Calls b() on the given h3_2 when the stored offer status is OPEN. Any other status, a null value
 * or a null store calls c() instead.
 */
package app.ui.compose4

import P0.h3_2
import androidx.compose.runtime.MutableState
import P0.*

class OfferOpenCheck(
    private val offerState: h3_2,
    private val stateStore: MutableState<OfferState?>?
) {
    suspend fun check() {
        when (stateStore?.value?.status) {
            OfferStatus.OPEN -> offerState.b()
            else -> offerState.c()
        }
    }
}
