package app.ui.actions

import app.paywall2.PaywallViewModel
import kotlin.jvm.internal.Ref

/**
 * A button of the compose paywall's promo-code alerts, picked by kind. Kind 10 is the free-months
 * alert's second button (the alert shows one button only), which only closes the alert, as the
 * referral-code screen's close does.
 */
class ViewModelAction(
    @JvmField val viewModelHolder: Ref.ObjectRef<PaywallViewModel>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> Unit
        }
    }
}
