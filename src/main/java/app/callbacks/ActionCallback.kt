package app.callbacks

/**
 * A callback that captures nothing, only its kind (the form the minifier gives merged non-capturing lambdas):
 * [app.handlers.ResultCallback], which does nothing. Kind 19 is the cancellation step's third action in
 * ScreenEventHandlers, which the compiled call hands nothing to act on, like the empty lambda it stands for.
 */
typealias ActionCallback = app.handlers.ResultCallback
