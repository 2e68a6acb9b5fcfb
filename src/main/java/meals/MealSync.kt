package meals

/**
 * The meal sync handed to PaywallViewModel's constructor; not kept or called there.
 */
class MealSync
