package purchases

/**
 * The purchase validator handed to PaywallViewModel's constructor; not kept or called there.
 */
class PurchaseValidator
