package app.billing

/**
 * The paywall a user is assigned in the new-paywall experiment: AS_IS (the current paywall for
 * everyone), TO_BE (the new one for everyone), or PAYWALL_A / PAYWALL_B, the two arms a new user
 * is drawn into when the experiment runs as a split test.
 */
enum class PaywallVariant {
    AS_IS,
    TO_BE,
    PAYWALL_A,
    PAYWALL_B,
}
