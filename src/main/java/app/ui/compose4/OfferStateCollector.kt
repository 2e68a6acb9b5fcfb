package app.ui.compose4

import P0.h3_2
import androidx.compose.runtime.MutableState
import app.priveria.ui.PriveRiaMethod

class OfferStateCollector(
    private val sessionId: h3_2,
    private val billingMethod: MutableState<PriveRiaMethod?>?
) {
    /**
     * A non-null billing method shows the sheet. A null method or a null holder hides it.
     */
    suspend fun collect() {
        when {
            billingMethod?.value != null -> sessionId.show()
            else -> sessionId.hide()
        }
    }
}
