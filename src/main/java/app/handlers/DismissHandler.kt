package app.handlers

/**
 * The click handlers of the day sheet that close it: kind 17 (the close row) and 18 (its icon) both
 * run the sheet's dismiss callback.
 */
class DismissHandler(private val kind: Int, private val onDismiss: Function0<*>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17, 18 -> onDismiss.invoke()
            else -> throw IllegalArgumentException("No dismiss handler $kind")
        }
    }
}
