package paywall

import android.content.Intent
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.WebViewOnboardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment

/**
 * The click actions of the free-trial paywall (PayWallFreeTrialFragment.setupListeners), by [kind]:
 * - 0 restore purchases: the store's purchases are checked again (PaywallViewModel.syncPurchases).
 * - 1 terms and 2 privacy: the page opens in the app's web view, in Spanish for a user whose
 *   language is "ES".
 * - 3 free trial and 5 retry: the selected product is bought through the billing flow.
 * - 4 limited-time offer: the yearly product of the current paywall state is selected and bought.
 * Without a connection nothing starts and the no-internet message is shown. Whether the user gets
 * premium is decided by the store's answer to the purchase, never here.
 */
class FreeTrialClickHandler(private val fragment: PayWallFreeTrialFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (!ViewUtils.isOnline(fragment)) {
            ViewUtils.showMessage(fragment, fragment.getString(R.string.no_internet))
            return
        }
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> viewModel.syncPurchases()
            1 -> openPage(
                if (isSpanish()) "https://app.example/es/terminos-condiciones/" else "https://app.example/terms-of-service/"
            )
            2 -> openPage(
                if (isSpanish()) "https://app.example/es/politica-de-privacidad/" else "https://app.example/privacy-policy/"
            )
            3, 5 -> purchase(viewModel.getSelectedProduct())
            4 -> {
                val offer = viewModel.uiState.value.fetchProductsYearlyByState()?.storeID ?: return
                viewModel.setProductSelected(offer)
                purchase(offer)
            }
            else -> throw IllegalArgumentException("Unknown free-trial click $kind")
        }
    }

    private fun isSpanish(): Boolean = fragment.mUserViewModel?.language == "ES"

    /** Buys the loaded product with that store id; nothing happens while it isn't loaded. */
    private fun purchase(storeId: String?) {
        val viewModel = fragment.viewModel
        val product = viewModel.productsLiveData.value?.firstOrNull { it.storeID == storeId } ?: return
        viewModel.startPurchase(fragment.requireActivity(), product, 0)
    }

    /** If the page can't open, the generic error message is shown instead. */
    private fun openPage(url: String) {
        try {
            val intent = Intent(fragment.requireContext(), WebViewOnboardingActivity::class.java)
            intent.putExtra("url", url)
            fragment.startActivity(intent)
        } catch (e: Exception) {
            ViewUtils.showMessage(fragment, fragment.getString(R.string.alert_message_error))
        }
    }
}
