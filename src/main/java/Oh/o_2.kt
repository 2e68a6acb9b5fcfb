package Oh

/** The collapsible header's click ([kind] 12, ScreenContentLambda kind 16): the section opens or closes. */
class o_2(
    private val viewModel: o0_2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> viewModel.toggleSection()
            else -> throw IllegalArgumentException("o_2: no action $kind")
        }
    }
}
