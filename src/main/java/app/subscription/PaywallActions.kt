package app.subscription

/**
 * The main screen's access to the paywall actions. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class PaywallActions
