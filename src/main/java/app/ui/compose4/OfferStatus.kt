package app.ui.compose4

/** Whether a special-offer sheet (the discount or the goal flow's offer) is open or closed. */
enum class OfferStatus {
    OPEN,
    CLOSE,
}
