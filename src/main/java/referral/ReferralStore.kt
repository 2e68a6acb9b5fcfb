package referral

/**
 * The referral store handed to PaywallViewModel; kept by the paywall, not called.
 */
class ReferralStore
