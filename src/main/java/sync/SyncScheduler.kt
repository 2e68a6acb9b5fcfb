package sync

/**
 * The sync scheduler handed to PaywallViewModel's constructor; not kept or called there.
 */
class SyncScheduler
