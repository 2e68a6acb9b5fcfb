/*
 * Takes a screenshot of a view and shares it to the target picked by mode: TikTok, an image share,
 * Instagram Stories, Facebook Stories, Facebook or Instagram. Every branch first captures
 * functionalities.viewToShare to a URI through ShareHelper, then calls
 * setVisibleViewsAfterTakeScreenshot, and shares only when the URI is non-null. The two story
 * modes build the ADD_TO_STORY intent, grant read access to the target app and start it here, then
 * run their callback from functionalities. The other modes pass the URI and their callback to
 * ShareHelper.
 */
package app.ui.actions2

import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities
import share.ShareHelper

/**
 * mode is fixed at construction, so one instance always performs the same kind of share.
 */
class ShareMenuRunnable(
    private val mode: Int,
    private val host: Fragment,
    private val functionalities: ShareMenuFunctionalities
) : Runnable {

    override fun run() {
        when (mode) {

            0 -> {
                // setVisibleViewsAfterTakeScreenshot runs straight after the capture whether or
                // not a URI came back, so a failed capture still resets the views.
                val uri = ShareHelper.captureViewToUri(host, functionalities.viewToShare, functionalities.showDefaultLogoDraleto)
                functionalities.setVisibleViewsAfterTakeScreenshot()
                uri?.let {
                    ShareHelper.shareToTiktok(
                        host,
                        it,
                        functionalities.shareToTiktok,
                        functionalities.packageName,
                        functionalities.activityPath
                    )
                }
            }

            1 -> {
                val uri = ShareHelper.captureViewToUri(host, functionalities.viewToShare, functionalities.showDefaultLogoDraleto)
                functionalities.setVisibleViewsAfterTakeScreenshot()
                uri?.let { ShareHelper.shareAsImage(host, it, functionalities.shareLikeImage) }
            }

            2 -> {
                val uri = ShareHelper.captureViewToUri(host, functionalities.viewToShare, functionalities.showDefaultLogoDraleto)
                functionalities.setVisibleViewsAfterTakeScreenshot()
                if (uri != null) {
                    val shareToInstagram = functionalities.shareToInstagram
                    // source_application carries the facebook_client_id string resource, and the
                    // image goes as interactive_asset_uri with type image/png.
                    val interactiveAssetIntent = Intent("com.instagram.share.ADD_TO_STORY").apply {
                        putExtra("source_application", host.getString(com.dalrivo.technologies.Draleto.R.string.facebook_client_id))
                        type = "image/png"
                        putExtra("interactive_asset_uri", uri)
                        putExtra("top_background_color", "#202020")
                        putExtra("bottom_background_color", "#404040")
                        // The background colors are dropped again before the intent is sent
                        removeExtra("top_background_color")
                        removeExtra("bottom_background_color")
                    }
                    try {
                        // Read permission on the URI is granted to the Instagram package before
                        // the activity starts, so that app can open the captured image. The first
                        // attempt goes through the fragment's activity.
                        host.requireActivity().grantUriPermission(
                            "com.instagram.android",
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        host.startActivity(interactiveAssetIntent)
                        // The callback runs only when startActivity returns without throwing.
                        shareToInstagram.invoke()
                    } catch (e1: Exception) {
                        // If the activity attempt throws, for example because requireActivity
                        // finds no activity or no app handles the intent, the same grant and start
                        // are retried through the fragment's context.
                        try {
                            host.requireContext().grantUriPermission(
                                "com.instagram.android",
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                            host.requireContext().startActivity(interactiveAssetIntent)
                            shareToInstagram.invoke()
                        } catch (e2: Exception) {
                            // When both attempts fail, the user sees a fixed message, the error is
                            // logged and the callback is not run.
                            ShareHelper.showMessage(host, "Ocurrió un error")
                            Log.e("shareToInstagramStories", "fail", e2)
                        }
                    }
                }
            }

            3 -> {
                val uri = ShareHelper.captureViewToUri(host, functionalities.viewToShare, functionalities.showDefaultLogoDraleto)
                functionalities.setVisibleViewsAfterTakeScreenshot()
                if (uri != null) {
                    val shareToFacebook = functionalities.shareToFacebook
                    // Follows the same flow as the Instagram story branch, but the id goes under
                    // Facebook's APPLICATION_ID extra, both background colors stay on the intent
                    // and permission goes to com.facebook.katana.
                    val interactiveAssetIntent = Intent("com.facebook.stories.ADD_TO_STORY").apply {
                        putExtra("com.facebook.platform.extra.APPLICATION_ID", host.getString(com.dalrivo.technologies.Draleto.R.string.facebook_client_id))
                        type = "image/png"
                        putExtra("interactive_asset_uri", uri)
                        putExtra("top_background_color", "#202020")
                        putExtra("bottom_background_color", "#404040")
                    }
                    try {
                        host.requireActivity().grantUriPermission(
                            "com.facebook.katana",
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        host.startActivity(interactiveAssetIntent)
                        shareToFacebook.invoke()
                    } catch (e1: Exception) {
                        try {
                            host.requireContext().grantUriPermission(
                                "com.facebook.katana",
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                            host.requireContext().startActivity(interactiveAssetIntent)
                            shareToFacebook.invoke()
                        } catch (e2: Exception) {
                            // Unlike the Instagram story branch, the failure text here comes from
                            // a string resource.
                            ShareHelper.showMessage(
                                host,
                                host.getString(com.dalrivo.technologies.Draleto.R.string.ups_something_happened)
                            )
                            Log.e("shareToInstagramStories", "fail", e2)
                        }
                    }
                }
            }

            4 -> {
                // Behaves exactly like mode 0, sharing to TikTok with the same package name and
                // activity path.
                val uri = ShareHelper.captureViewToUri(host, functionalities.viewToShare, functionalities.showDefaultLogoDraleto)
                functionalities.setVisibleViewsAfterTakeScreenshot()
                uri?.let {
                    ShareHelper.shareToTiktok(
                        host,
                        it,
                        functionalities.shareToTiktok,
                        functionalities.packageName,
                        functionalities.activityPath
                    )
                }
            }

            5 -> {
                val uri = ShareHelper.captureViewToUri(host, functionalities.viewToShare, functionalities.showDefaultLogoDraleto)
                functionalities.setVisibleViewsAfterTakeScreenshot()
                // The whole Facebook share, including when its callback runs, is left to
                // ShareHelper.
                uri?.let { ShareHelper.shareToFacebook(host, it, functionalities.shareToFacebook) }
            }

            else -> {
                // Any mode outside 0 to 5 reaches this branch and shares to Instagram through
                // ShareHelper.
                val uri = ShareHelper.captureViewToUri(host, functionalities.viewToShare, functionalities.showDefaultLogoDraleto)
                functionalities.setVisibleViewsAfterTakeScreenshot()
                uri?.let { ShareHelper.shareToInstagram(host, it, functionalities.shareToInstagram) }
            }
        }
    }
}
