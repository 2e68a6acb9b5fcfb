package Gh

/**
 * The owner of the sheet ComposeScreenLambda kind 0 shows while its flag holds: [a] closes it (the
 * sheet's dismissal, through If.v_2 kind 2).
 */
fun interface p_2 {
    fun a()
}
