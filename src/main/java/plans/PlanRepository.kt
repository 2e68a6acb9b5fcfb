package plans

/**
 * The plan repository handed to PaywallViewModel; kept by the paywall, not called.
 */
class PlanRepository
