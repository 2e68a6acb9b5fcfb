package account

/**
 * The account's user repository handed to PaywallViewModel; the paywall keeps it but calls nothing on it.
 */
class UserRepository
