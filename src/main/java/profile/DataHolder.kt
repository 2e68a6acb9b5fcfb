package profile

/**
 * A holder of the user's data (the paywall gets one for the user and one for the goal); kept by PaywallViewModel, not called.
 */
class DataHolder
