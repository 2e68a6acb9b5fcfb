package promo

import android.os.Handler
import android.os.Looper
import app.dialogs2.SpinnerFragment

/**
 * The answer to a promo code check shown behind [spinner] (kind 1: the code was accepted): the
 * spinner is closed. The check answers off the main thread, so the dismissal is posted to it, and a
 * spinner that is gone by then (or was never shown) is left alone.
 */
class SpinnerAction(
    private val spinner: SpinnerFragment?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val sheet = spinner ?: return
        Handler(Looper.getMainLooper()).post {
            if (sheet.isAdded) {
                sheet.dismissAllowingStateLoss()
            }
        }
    }
}
