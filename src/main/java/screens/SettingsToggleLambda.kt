package screens

/**
 * A settings switch's change handler: called with the switch's new state (ComposeCallback kind 26
 * hands it on only for premium users; the others are sent to the paywall).
 */
typealias SettingsToggleLambda = (Boolean) -> Unit
