@file:JvmName("SubscriptionContainerKt")

package app.ui.helpers2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import app.compose.compiled.runComposable
import app.paywall.renderPaywallScreen
import app.paywall2.PaywallViewModel
import app.toolbar.PaywallToolbar
import toolbar.NavigationIcon

/**
 * The custom paywall's content (CustomPaywallFragment, and ComposeContentLambda's last kind), in
 * compiled form: the paywall screen of [fragment] with its plans from [viewModel]
 * (renderPaywallScreen), whose toolbar draws no button: the paywall's toolbar with its close button is
 * drawn over it, and that button runs [onClose] (the custom paywall opens the free-trial paywall then).
 * [size] is kept as given. Without a fragment nothing is shown.
 */
@Suppress("UNUSED_PARAMETER")
fun SubscriptionContainer(
    fragment: Fragment?,
    viewModel: PaywallViewModel?,
    size: Float,
    onClose: Function0<*>?,
    composer: Composer,
    changed: Int,
) {
    runComposable(composer, changed) {
        if (fragment != null) {
            Box {
                renderPaywallScreen(fragment, viewModel, null, null) { onClose?.invoke() }
                PaywallToolbar(icon = NavigationIcon.CLOSE, onBackClick = { onClose?.invoke() }, title = "")
            }
        }
    }
}
