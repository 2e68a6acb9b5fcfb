package app.callbacks

/** An action with no argument whose result is not used, as the merged dispatchers run it (ActionDispatcher kind 17). */
typealias CallbackAction = () -> Unit
