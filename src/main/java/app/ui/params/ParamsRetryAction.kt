package app.ui.params

import android.widget.Button
import app.ui.requests.RequestHandler
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/** The cancel button of a failed request's alert (ResponseObserver kind 0): [button] is enabled again and [handler] is told the request was given up. */
class ParamsRetryAction(
    private val handler: RequestHandler,
    private val params: ComposeParams,
    private val button: Button,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        button.isEnabled = true
        button.alpha = 1.0f
        handler.onRequest(false)
    }
}
