package family

/**
 * The family-plan members source handed to PaywallViewModel; kept by the paywall, not called.
 */
class FamilyPlanMembers
