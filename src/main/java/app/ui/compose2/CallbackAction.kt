package app.ui.compose2

/**
 * A screen's remembered click that runs its [callback] (ProgressContentLambda's back click is kind 14).
 */
class CallbackAction(private val kind: Int, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
