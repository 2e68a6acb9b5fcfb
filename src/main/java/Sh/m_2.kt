package Sh

/**
 * A dialog button that only closes it ([kind] 20 and 21: the first and third buttons of
 * ScreenContentLambda kind 13's dialog): the caller's close runs.
 */
class m_2(
    private val kind: Int,
    private val onClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            20, 21 -> onClose()
            else -> throw IllegalArgumentException("m_2: no action $kind")
        }
    }
}
