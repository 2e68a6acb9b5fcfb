package Kh

/**
 * A remembered click handler that runs [action]; [kind] tells apart the buttons the minifier merged
 * (the family plan overview's back, primary and secondary buttons: 4, 5, 6).
 */
class h0_2(
    private val kind: Int,
    private val action: Function0<*>
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
