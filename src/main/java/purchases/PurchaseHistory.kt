package purchases

/**
 * The purchase history handed to PaywallViewModel's constructor; not kept or called there.
 */
class PurchaseHistory
