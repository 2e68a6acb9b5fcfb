package app.ui.actions

/** The error alert's share-button slot (ResponseObserver kind 0): the alert has no share button, so nothing is shared. */
class DialogDismissAction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
