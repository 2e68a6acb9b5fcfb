package account

/**
 * The signed-in user's profile store that PaywallViewModel keeps for its screens; the paywall itself reads nothing from it.
 */
class UserProfileStore
