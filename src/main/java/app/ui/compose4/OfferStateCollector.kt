/*
 * Calls f() on the given h3_2 when the billing method state holds a value. A null state or a null
 * value calls c() instead.
 */
package app.ui.compose4

import P0.h3_2
import P0.c
import P0.f
import androidx.compose.runtime.MutableState
import app.priveria.ui.PriveRiaMethod

class OfferStateCollector(
    private val sessionId: h3_2,
    private val billingMethod: MutableState<PriveRiaMethod?>?
) {
    suspend fun collect() {
        when {
            billingMethod?.value != null -> sessionId.f()
            else -> sessionId.c()
        }
    }
}
