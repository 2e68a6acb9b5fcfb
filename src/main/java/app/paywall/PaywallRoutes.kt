package app.paywall

import androidx.navigation3.runtime.NavKey

/*
 * The destinations of the compose paywall's navigation graph (PaywallScreen.PaywallContent): its
 * main page, the plans, the benefits, the information page, the product page, the success page,
 * the family plan, the save-plan step, the plan details and the checkout. Each is a Navigation 3
 * key of the screen's back stack.
 */

data object MainRoute : NavKey

data object PlansRoute : NavKey

data object BenefitsRoute : NavKey

data object InfoRoute : NavKey

data object ProductRoute : NavKey

data object SuccessRoute : NavKey

data object PriveRiaRoute : NavKey

data object SavePlanRoute : NavKey

data object DetailsRoute : NavKey

data object CheckoutRoute : NavKey
