/*
 * Loads the user, then starts billing through the promo repository and publishes the result to the
 * paywall view model's flows and live data. The user is stored first because the success branch
 * compares that user's premium flag with the one billing reports. On success the view model is
 * marked ready, navigation is emitted, and the expired view is forced when the caller asks for it,
 * when the two flags differ, or when the stored preference is set.
 */
package app.paywall2

import app.planner2.isPremium
import android.app.Application
import android.util.Log
import app.flow.PurchaseParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PaymentStartDate

class BillingPriceLoader(
    private val viewModel: PaywallViewModel,
    private val application: Application,
    private val forceExpiredView: Boolean,
    private val purchaseParams: PurchaseParams,
    private val notifyOnFinish: Boolean,
) {
    suspend operator fun invoke() {
        val response = viewModel.discountRepository.fetchUser()
        // A failed fetch sets the user to null, which also replaces any user stored earlier.
        viewModel.user = when(response) {
            is Response.Success -> response.data as User
            is Response.Error -> null
        }
        when (val result = viewModel.promoRepository.initializeBilling(application, forceExpiredView, purchaseParams)) {
            is Response.Success -> {
                viewModel.readyFlow.value = true
                viewModel.navigationFlow.emit(true)
                val isPremiumNow = result.data as Boolean
                var data = PaymentStartDate(isPremiumNow)
                val user = viewModel.user
                // With no stored user this stays false, so a missing user never forces the expired
                // view by itself.
                val isDifferentPremium = user != null && user.isPremium() != isPremiumNow
                Log.d("FREETRIAL", "isDifferentPremium : $isDifferentPremium  USERBEFORE ${viewModel.user?.isPremium()}")
                if (forceExpiredView || isDifferentPremium || viewModel.sharedPreferencesDraleto.preferences.getBoolean("ARGS_FORCE_EXPIRED_VIEW", false)){
                    viewModel.uiFlow.update(result.data)
                    // The copy keeps the premium flag from billing and only switches on the forced
                    // expired view.
                    data = data.copy(forceExpiredView = true)
                }
                println("Se inicializo Play Billing y Qonversion correctamente")
                viewModel.purchaseResultLiveData.postValue(data)
                viewModel.errorLiveData.postValue(true)
                viewModel.selectedProductLiveData.postValue(true)
                if (notifyOnFinish) {
                    // finishedFlow is set only when the caller asked to be notified, after all the
                    // live data above has been posted.
                    viewModel.finishedFlow.value = true
                }
            }
            is Response.Error -> {
                // On failure the start date falls back to the stored user's flag, and to not
                // premium when no user was loaded.
                val disposable = viewModel.user?.isPremium() ?: false
                viewModel.purchaseResultLiveData.postValue(PaymentStartDate(disposable))
                println("Ocurrio un error al obtener los precios de billing y qonversion")
            }
        }
    }
}
