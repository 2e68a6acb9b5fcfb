package app.ui.callbacks

/** An alert's cancel button (ResponseObserver's variety confirmation): the alert closes and nothing changes. */
class DialogCancelAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
