package app.actions

/**
 * The action a button runs when tapped. A caller that disables the button while the action runs
 * re-enables it once the action returns.
 */
typealias ButtonAction = () -> Unit
