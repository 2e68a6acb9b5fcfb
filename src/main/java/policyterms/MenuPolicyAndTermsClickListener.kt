package policyterms

import android.content.Intent
import android.view.View
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.WebViewOnboardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.policyAndTerms.MenuPolicyAndTermsFragment

/**
 * The taps of the policy and terms menu (MenuPolicyAndTermsFragment.setupListeners), by [kind]: 0 the privacy
 * policy and 1 the terms of use, each opened in the app's web view (in Spanish for a user whose language is
 * "ES", the pages the free-trial paywall opens); 2 the row around them leads back (a reading: no file tells
 * what that row does).
 */
class MenuPolicyAndTermsClickListener(
    private val fragment: MenuPolicyAndTermsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> openPage(
                if (isSpanish()) "https://app.example/es/politica-de-privacidad/" else "https://app.example/privacy-policy/"
            )
            1 -> openPage(
                if (isSpanish()) "https://app.example/es/terminos-condiciones/" else "https://app.example/terms-of-service/"
            )
            else -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun isSpanish(): Boolean = fragment.mUserViewModel?.language == "ES"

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
