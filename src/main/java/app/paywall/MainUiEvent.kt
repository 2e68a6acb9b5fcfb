package app.paywall

/**
 * An event of the paywall's shared event flow ([PayWallDismissEvent.globalFlow], a MutableStateFlow of Any?),
 * as the paywall sheet's collector (collectFlow) tells the dismiss event from the others. Reading: the flow
 * carries untyped values (PayWallDismissEvent itself or another answer), so the event type is Any.
 */
typealias MainUiEvent = Any
