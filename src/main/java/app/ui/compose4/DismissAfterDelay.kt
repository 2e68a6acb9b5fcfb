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
     * c() runs first. One second later the plan is loaded as CLOSE, or nothing happens if the ref
     * is empty.
     */
    suspend fun run() {
        launchedEffectContext.c()
        delay(1000L)
        offerManager.element?.loadPlan(OfferStatus.CLOSE)
    }
}
