package app.mapper

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.ReferralCode
import discounts.DiscountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The signed-in user's own referral code (their referralID, owned by them) as one response: Success
 * with the code, or the error reading the stored user gave (ProductFlowCollector collects it).
 */
class PaywallProductsFlow(private val discounts: DiscountRepository) : Flow<Response<ReferralCode>> {
    override suspend fun collect(collector: FlowCollector<Response<ReferralCode>>) {
        val response = when (val user = discounts.fetchUser()) {
            is Response.Success -> Response.Success(ReferralCode(code = user.data.referralID, ownerUserID = user.data.id))
            is Response.Error -> user
        }
        collector.emit(response)
    }
}
