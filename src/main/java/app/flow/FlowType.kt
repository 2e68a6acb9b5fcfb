package app.flow

/**
 * The flow a screen is reached in, where the screen behaves differently by flow: in the
 * onboarding, the paywall that closes it shows only the paywall's own plans.
 */
enum class FlowType {
    ONBOARDING,
}
