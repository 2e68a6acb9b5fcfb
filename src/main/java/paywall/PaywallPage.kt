package paywall

import app.billing.PaywallState

/**
 * The paywall pages of an organic user (one who did not come from a campaign), as the paywall
 * state they show: the paid plans with the promoted yearly plan, the page after a free trial has
 * started (the yearly free-trial offer) and the page before it (the yearly free trial).
 */
object PaywallPage {
    @JvmField
    val ORGANIC_PAID_PLANS: PaywallState = PaywallState.FIRST

    @JvmField
    val ORGANIC_POST_START_TRIAL: PaywallState = PaywallState.SECOND

    @JvmField
    val ORGANIC_PRE_START_TRIAL: PaywallState = PaywallState.THIRD
}
