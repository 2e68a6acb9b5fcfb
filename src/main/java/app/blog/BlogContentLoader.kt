/*
 * Loads a blog page into a WebView, preferring a themed rendition fetched through a proxy
 * endpoint. After a short pause it toggles the fragment's views on the main thread and builds the
 * proxy URL from the encoded page URL and the current theme. It then probes that URL with a
 * blocking HEAD request. A success status loads the proxied URL; any other status, or any
 * exception along the way, loads the original URL. Only the view toggle and the loads switch to
 * Dispatchers.Main, so the caller must run this on a dispatcher where a blocking call is allowed.
 */
package app.blog

import android.net.Uri
import android.util.Log
import android.webkit.WebView
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.Request

suspend fun loadBlogContent(webView: WebView, fragment: BlogFragment, urlString: String) {
    try {
        delay(250)

        withContext(Dispatchers.Main) {
            fragment.toggleViewVisibility()
        }

        // The dark or light choice travels to the proxy as the theme query parameter.
        val theme: String = if (ViewUtils.isDarkMode(fragment)) "dark" else "light"

        // ✅ Construir la URL final
        val newURI = devserver.DevServer.baseUrl("https://proxy.example/") + "api/v1/blog-content"
        // Uri.encode escapes the page URL so its own ? and & stay inside the url parameter; for
        // example, a space becomes %20.
        val newUrl = newURI + "?url=" + Uri.encode(urlString) + "&theme="+ theme
        // The log shows the raw page URL and leaves out the theme.
        Log.d("newURl", "newUrl -> $newURI?url=$urlString")

        // ✅ Hacer HEAD directamente a la URL final
        val headRequest = Request.Builder()
            .url(newUrl)
            .method("HEAD", null)
            .build()

        // use closes the response body; isSuccessful holds only for status codes 200 to 299.
        val headSucceeded = fragment.httpClient.newCall(headRequest).execute().use { it.isSuccessful }

        if (headSucceeded) {
            // ✅ Cargar la URL final
            withContext(Dispatchers.Main) {
                (LoadUrlCoroutine(null, webView, fragment, newUrl) as suspend CoroutineScope.() -> Any?)(this)
            }
        } else {
            // ❌ Fallback a URL original
            withContext(Dispatchers.Main) {
                (WebViewLoadUrl(webView, urlString, null) as suspend CoroutineScope.() -> Any?)(this)
            }
        }

    } catch (e: Exception) {
        // ❌ Cualquier error → cargar la URL original
        withContext(Dispatchers.Main) {
            (WebViewLoadUrlSuspend(webView, urlString, null) as suspend CoroutineScope.() -> Any?)(this)
        }
    }
}
