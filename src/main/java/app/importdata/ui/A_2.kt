package app.importdata.ui

/**
 * A horizontal slide's offset for a content width (the lambda the minifier merged for the animated
 * page change in app.priveria.ui.DispatchLambda kind 10): kind 3 is where the entering page starts
 * (one width to the right), kind 4 where the leaving page ends (one width to the left); any other
 * kind gives no offset.
 */
class A_2(private val kind: Int) : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = when (kind) {
        3 -> fullWidth
        4 -> -fullWidth
        else -> 0
    }
}
