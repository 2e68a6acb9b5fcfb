package app.paywall

/**
 * The cancellation flow's manage-subscription destination (serial name
 * ...cancelationFlow.compose.CancellationFlowNav.ManageSubscription in DefaultsFactory), the key
 * ProgressContentLambda draws the paywall for.
 */
data object ManageSubscription

/** The cancellation flow's health-cost step (serial name ...CancellationFlowNav.HealthCost in DefaultsFactory). */
data object HealthCost

/** The cancellation flow's available-plans sheet, the plans ScreenContentLambda2 offers in its place. */
data object ManageSubscriptionAvailablePlans

/** The cancellation flow's last step, shown once the subscription is cancelled (an entry of CancellationScreen's back stack). */
data object ManageSubscriptionCancelled : androidx.navigation3.runtime.NavKey
