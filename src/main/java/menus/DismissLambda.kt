package menus

/**
 * A menu's dismiss request as app.ui.compose.ComposeContentLambda remembers it (kind 21): it runs the
 * caller's onDismiss. [kind] tells apart the lambdas the compiled code merged into one class.
 */
class DismissLambda(private val kind: Int, private val onDismiss: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = onDismiss()
}
