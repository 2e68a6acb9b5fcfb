package wrappers

/**
 * A no-argument callback chosen by [kind]. Kind 25 (the calories drop-down menu,
 * app.calories.ComposeContentLambda): the menu's dismiss request runs [action], the menu's click.
 */
class SystemWindowInsetWrapper(private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            25 -> action()
            else -> throw IllegalArgumentException("SystemWindowInsetWrapper kind $kind")
        }
    }
}
