package settings

/**
 * The click on a reminder switch row (ToggleRowLambda): runs [handleToggle] with the switch's state
 * [isEnabled] flipping, then [onChanged]; [kind] is the lambda's kind.
 */
class ToggleClickLambda(
    val isEnabled: Boolean,
    val onChanged: Function0<*>,
    val handleToggle: Function0<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        handleToggle.invoke()
        onChanged.invoke()
    }
}
