package sync

/**
 * The sync starter handed to PaywallViewModel's constructor; not kept or called there.
 */
class SyncStarter
