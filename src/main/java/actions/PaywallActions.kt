package actions

import app.paywall2.PaywallViewModel

/**
 * What the paywall screen's content acts on (PayWallFragment.paywallActions): the paywall view model
 * whose plans it shows and buys, and whether the paywall was opened from the assistant or Draleto Geass.
 * Both are read when drawn (the fragment's view model and arguments are there only once it is attached).
 */
class PaywallActions(
    private val viewModelOf: () -> PaywallViewModel,
    private val openedFromAssistant: () -> Boolean,
) {
    val viewModel: PaywallViewModel get() = viewModelOf()
    val isTallariaOrDraleto: Boolean get() = openedFromAssistant()
}
