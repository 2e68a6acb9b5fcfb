package global

/**
 * The app configuration repository handed to PaywallViewModel's constructor; not kept or called there.
 */
class AppConfigRepository
