package app.billing

/**
 * The state of a purchase carried in [RevenueDraletoData] (written from that class):
 * the Play purchase states a purchase recorded with the revenue host can be in (a reading; no caller
 * names a constant).
 */
enum class RevenueState {
    UNSPECIFIED_STATE,
    PURCHASED,
    PENDING
}
