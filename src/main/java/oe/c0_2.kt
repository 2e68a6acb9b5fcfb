package oe

/**
 * A button's click handed on to the caller's action ([kind] 3: ScreenContentLambda kind 21's action
 * button, which keeps this wrapper so the button's click stays the same instance while the action
 * does).
 */
class c0_2(private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> action()
            else -> throw IllegalArgumentException("c0_2: no action $kind")
        }
    }
}
