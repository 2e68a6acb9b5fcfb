package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import android.view.View
import java.io.Serializable

/**
 * The two visibility callbacks are meant to run as a pair around capturing viewToShare, so hidden
 * views come back afterwards.
 */
data class ShareMenuFunctionalities(
    var viewToShowPopup : View,
    var viewToShare: View,
    val setInvisibleViewsToTakeScreenshot: () -> Unit,
    val setVisibleViewsAfterTakeScreenshot: () -> Unit,
    var shareToInstagram: () -> Unit,
    var shareToFacebook: () -> Unit,
    var shareLikeImage: () -> Unit,
    var shareToTiktok: () -> Unit,
    val packageName: String = "com.dalrivo.technologies.Draleto",
    val activityPath: String = "com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity",
    val showDefaultLogoDraleto: Boolean = true,
) : Serializable {

    // The screens hand their share callbacks over as () -> Any? lambdas; these store them as the
    // targets' actions (under other JVM names: the properties' own setters take () -> Unit).

    @JvmName("assignShareToInstagram")
    fun setShareToInstagram(action: () -> Any?) { shareToInstagram = { action() } }

    @JvmName("assignShareToFacebook")
    fun setShareToFacebook(action: () -> Any?) { shareToFacebook = { action() } }

    @JvmName("assignShareLikeImage")
    fun setShareLikeImage(action: () -> Any?) { shareLikeImage = { action() } }

    @JvmName("assignShareToTiktok")
    fun setShareToTiktok(action: () -> Any?) { shareToTiktok = { action() } }
}
