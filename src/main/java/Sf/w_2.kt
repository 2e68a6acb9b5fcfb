package Sf

/**
 * A dialog action handing its value on to the caller's action ([kind] 4 and 5: the two actions of
 * ScreenContentLambda kind 11's dialog, kept apart by kind).
 */
class w_2(
    private val onAction: (Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4, 5 -> onAction(value)
            else -> throw IllegalArgumentException("w_2: no action $kind")
        }
    }
}
