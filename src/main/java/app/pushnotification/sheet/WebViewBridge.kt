/*
 * Lets the page's JavaScript report that it reached its end; once the sheet has been open at least
 * 15 seconds, the notification is logged as read.
 */
package app.pushnotification.sheet

import android.util.Log
import android.webkit.JavascriptInterface

class WebViewBridge constructor(private val owner: PushNotificationSheet) {
    @JavascriptInterface
    fun onScrollToEnd() {
        // Acción al alcanzar el final
        val elapsed = System.currentTimeMillis() - owner.createdAtMillis
        if (elapsed >= 15000 && !owner.isExpanded) {
            // Setting the flag before logging keeps later end reports from logging again.
            owner.isExpanded = true
            owner.draletoAnalyticManager.setNotificationBottomSheetRead(owner.dataPushCustom)
        }
        Log.d("WebView", "¡Has llegado al final!")
    }
}
