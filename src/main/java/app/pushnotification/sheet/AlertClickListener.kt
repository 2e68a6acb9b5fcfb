package app.pushnotification.sheet

import android.app.AlertDialog
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The chrome client of the push notification page: a JavaScript alert of the page shows as a
 * dialog, and its OK (or dismissing it) answers the alert.
 */
class AlertClickListener : WebChromeClient() {
    override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        AlertDialog.Builder(view.context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
            .setOnCancelListener { result.cancel() }
            .show()
        return true
    }
}
