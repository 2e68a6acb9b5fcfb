package app.paywall

/*
 * Screens of the manage-subscription flow, as entries of its back stack (app.state.Backstack).
 */

/** The last step before the subscription is cancelled: the user confirms the cancellation. */
data object ManageFinalConfirmation

/** The retention offer shown before cancelling (see ProductPriceState.fetchOfferType). */
data object ItemEvent
