package app.dialogs

/**
 * A dialog button's action for the alerts built with AlertDialogObject. Kind 19 is the cancel button
 * of a confirmation: the alert closes itself when a button is pressed, so cancelling leaves
 * everything as it was and only logs the choice.
 */
class DialogAction(val kind: Int) : () -> Unit {
    override fun invoke() {
        android.util.Log.d("DialogAction", "dialog action $kind: cancelled")
    }
}
