package results

import android.util.Log

/**
 * Button actions of alert dialogs that need nothing from their screen, chosen by kind: kind 8
 * (the main screen's Health Connect denial) and kind 19 (the integration screen's) dismiss the
 * dialog and leave the integration off. The dialog closes itself; the choice is logged.
 */
class DialogButtonCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8, 19 -> Log.d("HealthConnect", "permissions dialog dismissed, integration stays off")
            else -> Log.d("DialogButtonCallback", "dialog $kind dismissed")
        }
    }
}
