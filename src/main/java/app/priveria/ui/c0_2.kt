package app.priveria.ui

/** A remembered click handler that runs [action] ([kind] 24: the plan tab notice's close icon). */
class c0_2(
    private val kind: Int,
    private val action: Function0<*>
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
