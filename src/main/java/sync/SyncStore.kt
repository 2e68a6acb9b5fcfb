package sync

/**
 * The sync store handed to PaywallViewModel's constructor; not kept or called there.
 */
class SyncStore
