package If

import Gh.p_2

/** The dismissal of ComposeScreenLambda kind 0's sheet ([kind] 2): the sheet's owner [source] closes it. */
class v_2(private val source: p_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> source.a()
            else -> throw IllegalArgumentException("v_2: no action $kind")
        }
    }
}
