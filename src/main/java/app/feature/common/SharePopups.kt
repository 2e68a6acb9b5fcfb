package app.feature.common

import android.view.View
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import share.ShareHelper

/**
 * Shares what [view] shows as an image through the chooser, from the screen of [params]
 * (DispatchAction 16, which calls it on AbstractFormatEncoder). [popupView], where the share popup
 * was opened, is left out of the image when there is one.
 */
fun AbstractFormatEncoder.Companion.showSharePopup(popupView: View?, view: View, params: ComposeParams) {
    if (popupView != null) {
        ShareHelper.shareView(view, popupView, params)
        return
    }
    val fragment = params.fragment ?: return
    val uri = ShareHelper.captureViewToUri(fragment, view, true) ?: return
    ShareHelper.shareImage(fragment.requireActivity(), uri, "")
}
