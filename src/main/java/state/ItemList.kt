package state

/**
 * The starting value of PaywallViewModel's family members and invites flows; only stored.
 */
class ItemList
