package web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web view client of the app's browser screens, by [kind]:
 * - 1 (WebViewActivity, the in-app browser): web pages open in the web view; other links (mail,
 *   phone, store, app links) are handed to the app that handles them.
 * - 2 (WebViewOnboardingActivity, the legal pages shown during onboarding and on the paywall):
 *   every link stays in the web view, so the user never leaves the flow.
 */
class AppWebViewClient(private val kind: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        val scheme = uri.scheme?.lowercase()
        if (kind == 2 || scheme == "http" || scheme == "https") {
            return false
        }
        return try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            // No app takes the link: it is dropped rather than shown as a broken page.
            Log.w("AppWebViewClient", "No app for $uri", e)
            true
        }
    }
}
