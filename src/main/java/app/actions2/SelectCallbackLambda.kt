/*
 * Zero-argument callback that passes the captured value to callback; both branches of mode make
 * the same call.
 */
package app.actions2

class SelectCallbackLambda(
    val callback: (Int) -> Unit,
    val value: Int,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                callback.invoke(value)
            }

            else -> {
                callback(value)
            }
        }
    }
}
