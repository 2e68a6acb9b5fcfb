/*
 * Logs when the bottom of the sheet's web view reaches the end of its scaled content.
 */
package app.pushnotification.sheet

import android.util.Log
import android.view.View

class WebViewScrollListener constructor(private val owner: PushNotificationSheet): View.OnScrollChangeListener {


    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ) {
        // contentHeight is unscaled, so it is multiplied by scale: for example, 1000 at scale 2.0
        // gives 2000, which is reached at scrollY 1400 with a 600-pixel view.
        val contentHeight = owner.binding!!.webView.contentHeight *owner.binding!!.webView.scale
        val webViewHeight = owner.binding!!.webView.measuredHeight

        if (owner.binding!!.webView.scrollY + webViewHeight >= Math.floor(contentHeight.toDouble())) {
            Log.i("THE END", "reached")
        }
    }

}
