@file:JvmName("PremiumPaywall")

package app.ui.actions2

import androidx.fragment.app.Fragment
import app.ui.extensions.showPaywall

/** Opens the paywall for a premium-only feature; title and message are not shown by the paywall. */
fun Fragment.showPremiumPaywall(title: String?, message: String?, source: String) {
    if (!ViewUtils.isFragmentReady(this)) return
    showPaywall(paywallSource = source)
}
