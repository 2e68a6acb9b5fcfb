package app.pushnotification.sheet

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/**
 * The views of the push notification sheet's layout that PushNotificationSheet binds: the root, the
 * progress indicator's compose view, the content frame, the close button, the touch layer over the
 * page, the divider and the page's web view.
 */
class PushNotificationSheetBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val composeView: ComposeView,
    @JvmField val frameLayout: FrameLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val touchLayout: LinearLayout,
    @JvmField val divider: View,
    @JvmField val webView: WebView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
