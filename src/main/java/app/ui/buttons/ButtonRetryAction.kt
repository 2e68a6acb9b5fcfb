package app.ui.buttons

import android.widget.Button
import app.ui.requests.RequestHandler

/** The retry button of a failed request's alert (ResponseObserver kind 0): [button] is enabled again for the retry and [handler] is told. */
class ButtonRetryAction(private val handler: RequestHandler, private val button: Button, private val kind: Int) : () -> Unit {
    override fun invoke() {
        button.isEnabled = true
        button.alpha = 1.0f
        handler.onRequest(true)
    }
}
