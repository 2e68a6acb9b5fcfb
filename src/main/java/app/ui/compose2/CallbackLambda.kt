package app.ui.compose2

/** A click handler that runs [callback] (the menu's dismiss in ToggleRowLambda kind 0); [kind] is the lambda's kind. */
class CallbackLambda(val kind: Int, val callback: Function0<*>) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
