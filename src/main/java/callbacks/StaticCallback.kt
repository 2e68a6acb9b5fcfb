package callbacks

/**
 * Observers' handlers that need nothing from a screen; [kind] selects it. Kind 16 (the referral
 * paywall's store products): the products are kept by the paywall view model, so the handler has
 * nothing to do with them; observing keeps their load running while the screen is shown.
 */
class StaticCallback(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        16 -> Unit
        else -> throw IllegalArgumentException("StaticCallback kind $kind")
    }
}
