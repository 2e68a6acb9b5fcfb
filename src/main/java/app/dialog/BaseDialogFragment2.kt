package app.dialog

/** The compose sheet's event handler (ScreenActionLambda gives kind 5 to its meal screen): an event closes [fragment]. */
class BaseDialogFragment2(val fragment: ComposeFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        fragment.dismissAllowingStateLoss()
        return Unit
    }
}
