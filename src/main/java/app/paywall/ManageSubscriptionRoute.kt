package app.paywall

/**
 * The cancellation flow's manage-subscription destination (serial name
 * ...cancelationFlow.compose.CancellationFlowNav.ManageSubscription in DefaultsFactory), the key
 * ProgressContentLambda draws the paywall for.
 */
data object ManageSubscription
