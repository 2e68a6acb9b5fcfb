package result

/**
 * The paywall's promo-code callbacks by [kind] (the progress actions pass kind 19 as the step to run once a
 * promo code is valid). What kind 19 does is told by no file: a plain stand-in that does nothing; the paywall
 * view model applies the valid code itself.
 */
class ResultActions(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
