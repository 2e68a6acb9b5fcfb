package app.billing

/**
 * The arm of the database-tab paywall test a user is in: UNDEFINED until a new user is drawn,
 * then PAYWALL_A or PAYWALL_B (PAYWALL_A as well whenever the test is switched off). Stored by
 * name in preferences.
 */
enum class DatabasePaywallVariant {
    UNDEFINED,
    PAYWALL_A,
    PAYWALL_B,
}
