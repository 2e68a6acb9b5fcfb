package paywall

import app.observers.DispatchCollector
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallReferralCodeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The referral-code screen's collection (run in its lifecycleScope): each result of applying a code
 * (PaywallViewModel.referralResult) goes to the screen's result handler (DispatchCollector kind 28).
 */
class ReferralStateCollector(
    private val fragment: PaywallReferralCodeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.referralResult.collect(DispatchCollector(fragment, 28))
    }
}
