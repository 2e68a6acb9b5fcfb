package app.paywall

/*
 * The destinations of the compose paywall's navigation graph (PaywallScreen.PaywallContent): its
 * main page, the plans, the benefits, the information page, the product page, the success page,
 * the family plan, the save-plan step, the plan details and the checkout.
 */

data object MainRoute

data object PlansRoute

data object BenefitsRoute

data object InfoRoute

data object ProductRoute

data object SuccessRoute

data object PriveRiaRoute

data object SavePlanRoute

data object DetailsRoute

data object CheckoutRoute
