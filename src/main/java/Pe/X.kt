package Pe

/** The exit alert of the sheet [host] (ComposeScreenLambda kind 1 hands it to Re.S0_2.b as [kind] 1). */
class X(private val host: a0_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> host.showExitAlert()
            else -> throw IllegalArgumentException("X: no action $kind")
        }
    }
}
