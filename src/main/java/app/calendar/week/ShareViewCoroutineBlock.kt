package app.calendar.week

import android.content.Context
import android.view.View
import app.util.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope
import util.ShareTarget

/**
 * The plan card's share (DispatchAction 6, launched on IO with the share view model loading): what
 * [view] shows is saved as an image, kept in [target] and handed to the share view model, as
 * [shareViewCoroutine] does for a share request. [completion] is the continuation slot the
 * decompiled callers fill with null.
 */
class ShareViewCoroutine(
    private val view: View,
    private val context: Context,
    private val target: ShareTarget,
    private val params: ComposeParams,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.uri = AppUtils.saveScreenshot(view, context)
        params.shareViewModel?.setUri(target.uri)
    }
}
