package Nd

/**
 * A dialog's confirm button ([kind] 1: ScreenContentLambda kind 13's dialog): the caller's
 * confirmation runs, then the dialog closes (the order is a reading).
 */
class m_2(
    private val onClose: () -> Unit,
    private val onConfirm: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                onConfirm()
                onClose()
            }
            else -> throw IllegalArgumentException("m_2: no action $kind")
        }
    }
}
