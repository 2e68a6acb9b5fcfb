package app.ui.compose4

import P0.h3_2
import app.pushnotification.sheet.HomeViewModel
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import P0.*

class DismissAfterDelay(
    private val launchedEffectContext: h3_2,
    private val offerManager: Ref.ObjectRef<HomeViewModel?>
) {
    /**
     * c() runs first. One second later the offer status is set to CLOSE, or nothing happens if the ref
     * is empty.
     */
    suspend fun run() {
        launchedEffectContext.c()
        delay(1000L)
        offerManager.element?.updateOfferStatus(OfferStatus.CLOSE)
    }
}
