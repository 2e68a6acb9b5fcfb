package app.paywall

import androidx.navigation3.runtime.NavKey

/*
 * Screens of the manage-subscription flow, as entries of its back stack (app.state.Backstack, or
 * Navigation 3's NavBackStack, whose entries are NavKeys).
 */

/** The last step before the subscription is cancelled: the user confirms the cancellation. */
data object ManageFinalConfirmation : NavKey

/** The retention offer shown before cancelling (see ProductPriceState.fetchOfferType). */
data object ItemEvent : NavKey

/** The step for a cancel-flow product whose subscription no longer renews (the flow's first check). */
data object ActionEvent : NavKey

/** The step shown when the manage-subscription screen was not visited before. */
data object DismissEvent : NavKey

/** The step shown when the manage-subscription screen was visited before. */
data object ConfirmEvent : NavKey

/** The step shown for a family plan with more than one member, before the visit count is asked. */
data object BackEvent2 : NavKey
