package app.flow

/** The screen a paywall's products are loaded from. */
enum class PaywallOrigin {
    MENU_ACTIVITY,
    PROFILE,
}
