package app.callbacks

import android.util.Log

/**
 * Dialog button actions that need nothing from their screen, chosen by kind. Kind 19 is the
 * button that only closes the dialog (the dialog dismisses itself), so it just notes the choice.
 */
class DialogCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            19 -> Log.d("DialogCallback", "dialog closed without action")
            else -> Log.d("DialogCallback", "dialog button $kind")
        }
    }
}
