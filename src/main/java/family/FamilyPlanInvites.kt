package family

/**
 * The family-plan invites source handed to PaywallViewModel's constructor; not kept or called there.
 */
class FamilyPlanInvites
