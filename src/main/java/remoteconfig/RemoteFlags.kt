package remoteconfig

/**
 * The remote feature flags handed to PaywallViewModel's constructor; not kept or called there.
 */
class RemoteFlags
