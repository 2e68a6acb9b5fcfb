/*
 * Casts its argument to a String and passes it to actions.p; both kind branches make that same
 * call and return Unit.
 */
package app.priveria.ui

/** Forwards the received text to [actions]. */
class ActionForwardLambda(
    @JvmField val actions: PaywallActions,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // A non-String argument throws ClassCastException here.
        val value = p1 as String
        return when (kind) {
            0 -> {
                actions.p(value)
                Unit
            }
            else -> {
                actions.p(value)
                Unit
            }
        }
    }
}
