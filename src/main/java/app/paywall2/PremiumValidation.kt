/*
 * Fetches the user and posts true to the premium live data when that user is premium.
 */
package app.paywall2

import app.planner2.isPremium
import app.common.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class PremiumValidation(
    private val viewModel: PaywallViewModel,
) {
    suspend operator fun invoke() {
        when (val response = viewModel.discountRepository.fetchUser()) {
            is Response.Success -> {
                val costumer = response.data as User
                val noTieneGoogleAdsPromo = costumer.isPremium()
                println(AppUtils.formatBoolean("VALIDATING PREMIUM ", noTieneGoogleAdsPromo))
                // Nothing is posted for a non-premium user or a failed fetch, so observers only
                // ever get true from this code.
                if (noTieneGoogleAdsPromo) {
                    viewModel.premiumLiveData.postValue(true)
                }
            }
            is Response.Error -> {
            }
        }
    }
}
