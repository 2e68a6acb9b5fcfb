package cancellation

// The cancellation flow's destinations, serialized by DefaultsFactory under
// ...profile.ui.cancelationFlow.compose.CancellationFlowNav.<name>.

/** Step for a family-plan owner cancelling the family subscription. */
data object FamilyPlanCancellationSubscription

/** The "help us to improve" reasons step (an entry of CancellationScreen's back stack). */
data object HelpUsToImprove : androidx.navigation3.runtime.NavKey

/** The special offer shown to a user about to cancel. */
data object ManageCancellationSpecialOfferForYou

/** The final confirmation before cancelling (the name keeps its spelling: it is the serial name). */
data object ManageFinalConafirmatino

/** The cancellation offer shown after a purchase. */
data object ManageSubscriptionAfterPurchaseCancellationOffer

/** The renewal-date step of the subscription. */
data object RenewalSubscription
