package handlers

/** Takes the current value of a state (app.actions2.ActionLambda kind 9 hands it over). */
fun interface StateValueHandler {
    operator fun invoke(value: Any?)
}
