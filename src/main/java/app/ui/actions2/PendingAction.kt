package app.ui.actions2

/**
 * An action kept to run later, as adapter.DispatchingLambda kind 20 runs it: no file shows more of
 * it than that it is called with no arguments.
 */
typealias PendingAction = () -> Any?
