package app.billing

/**
 * The main screen's access to the store billing connection. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class BillingManager
