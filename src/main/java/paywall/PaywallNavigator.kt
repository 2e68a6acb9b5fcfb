package paywall

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/** Opens the paywall from a compose screen (the fragment its parameters hold). */
object PaywallNavigator {

    /** The paywall for a locked feature; [origin] is its PAYWALL_COMES_FROM source. Nothing opens without a fragment. */
    @JvmStatic
    fun openPaywall(params: ComposeParams, origin: String) {
        val fragment = params.fragment ?: return
        ViewUtils.showPaywall(fragment, source = origin)
    }
}
