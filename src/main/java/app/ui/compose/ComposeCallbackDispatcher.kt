package app.ui.compose

/**
 * The compose callback that callbacks4's CallbackDispatcher kinds 24 and 25 answer with, for the
 * screen [target] and the callback [kind] (14, 16). No file tells what those callbacks do and none
 * calls the answer, so invoking it does nothing.
 */
class ComposeCallbackDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = Unit
}
