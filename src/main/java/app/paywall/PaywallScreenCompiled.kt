package app.paywall

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable

/**
 * [PaywallScreen] (PaywallScreenKt2) in the compiled form ProgressContentLambda calls it: its modifier,
 * null there, then back, privacy and start-free-trial clicks; composer, changed flags.
 */
fun PaywallScreen(
    paywallViewModel: Modifier?,
    onBackClick: () -> Unit,
    onOpenPaywall: () -> Any?,
    onOpenManageSubscription: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    PaywallScreen(paywallViewModel ?: Modifier, onBackClick, { onOpenPaywall() }, onOpenManageSubscription)
}
