package app.data.models

import app.billing.PaywallState

/**
 * The paywall kinds as paywall states. FAMILY is the family-plan paywall
 * (app.animation3.PaywallScreen): it sets the family plan beside the promoted yearly plan
 * ("P1Y_ab_testing", PaywallUIState.fetchPriveRiaDiscount), the yearly plan of the FIRST page.
 */
object PaywallType {
    @JvmField
    val FAMILY: PaywallState = PaywallState.FIRST
}
