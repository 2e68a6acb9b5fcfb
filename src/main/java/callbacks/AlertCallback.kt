package callbacks

/**
 * The alerts' answers that need nothing from a screen; [kind] selects it. Kind 19 (cancelling the
 * profile's reset-plan alert): nothing more, the alert closes itself.
 */
class AlertCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            19 -> Unit
            else -> throw IllegalArgumentException("AlertCallback kind $kind")
        }
    }
}
