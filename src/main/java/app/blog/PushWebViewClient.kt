package app.blog

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.pushnotification.sheet.PushNotificationSheet
import app.ui.actions2.ViewUtils

/**
 * The web view client of the pages the app shows from a notification, by [kind]. Kind 2 is the
 * push notification sheet: its progress indicator shows while the page loads and gives way to the
 * page once it has finished.
 */
class PushWebViewClient(private val owner: Any, private val kind: Int) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (kind == 2) showPage(owner as PushNotificationSheet, false)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (kind == 2) showPage(owner as PushNotificationSheet, true)
    }

    private fun showPage(sheet: PushNotificationSheet, loaded: Boolean) {
        val binding = sheet.binding ?: return
        ViewUtils.setVisible(binding.composeView, !loaded)
        ViewUtils.setVisible(binding.webView, loaded)
    }
}
