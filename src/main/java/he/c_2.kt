package he

/**
 * A drop-down option chosen ([kind] 3: ScreenContentLambda kind 25's menu): the menu's callback is
 * given the option's text.
 */
class c_2(
    private val onSelect: (Any?) -> Unit,
    private val option: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> onSelect(option)
            else -> throw IllegalArgumentException("c_2: no action $kind")
        }
    }
}
