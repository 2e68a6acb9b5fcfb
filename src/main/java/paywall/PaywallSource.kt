package paywall

/**
 * Where the paywall was opened from, as the PAYWALL_COMES_FROM extra names it. UNKNOWN is the
 * text/voice results screen's premium checks, which name no feature.
 */
enum class PaywallSource(val value: String) {
    UNKNOWN("UNKNOWN"),
}
