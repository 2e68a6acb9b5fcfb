/*
 * Fetches referral payouts and replaces the view model's payout state with them as a Compose
 * snapshot list.
 */
package app.paywall2

import androidx.compose.runtime.toMutableStateList
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.ReferraPayouts

class ReferralPayoutsFetch(
    private val viewModel: PaywallViewModel,
) {
    suspend operator fun invoke() {
        when (val response = viewModel.productMapper.fetchPayouts()) {
            is Response.Success -> {
                // Null entries are dropped. On an error the earlier list stays in place and only
                // the stack trace is printed.
                val list = (response.data as Iterable<ReferraPayouts?>).filterNotNull()
                viewModel.referralPayouts.value = list.toMutableStateList()
            }
            is Response.Error -> response.failure.printStackTrace()
        }
    }
}
