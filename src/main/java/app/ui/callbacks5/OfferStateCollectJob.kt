/*
 * Suspends while collecting offerEndDate, handing each value to ResultCollector kind 0, which
 * writes the offer expiry text on the fragment.
 */
package app.ui.callbacks5

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer.PayWallSwitchOneYearCancellingFragment
import kotlinx.coroutines.CoroutineScope

class OfferStateCollectJob(val fragment: PayWallSwitchOneYearCancellingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.subscriptionViewModel.offerEndDate.collect(ResultCollector(fragment, 0))
    }
}
