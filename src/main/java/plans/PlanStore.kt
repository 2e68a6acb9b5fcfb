package plans

/**
 * The plan store handed to PaywallViewModel; kept by the paywall, not called.
 */
class PlanStore
