package app.ui.compose4

/**
 * The state of a special offer as the offer screens keep it in a MutableState (OfferOpenCheck,
 * LogOfferShown, PurchaseFlow): whether its sheet is open ([status]) and the id of the notification
 * that brought it ([id], logged as "notificationID"). Both null until the offer is set.
 */
data class OfferState(
    val status: OfferStatus? = null,
    val id: String? = null,
) {
    companion object {
        /**
         * The goal flow's payment-frequency step, where an in-app offer opens it
         * (PlanBannerClickListener, HomeViewModel.setGoalFlow).
         */
        const val PAYMENTFREQUENCY = "PAYMENTFREQUENCY"
    }
}
