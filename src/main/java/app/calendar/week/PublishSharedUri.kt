package app.calendar.week

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import share.ShareHelper

/**
 * Shares the image the share sheet prepared ([uri], handed on by ComposeUserAction kind 2) through
 * the system chooser (ShareHelper.shareAsImage), then ends the loading state. The fragment must be
 * set. Reading: nothing else tells where the shared Uri goes.
 */
@Suppress("RedundantSuspendModifier")
suspend fun publishSharedUri(loadingState: MutableState<Boolean>, composeParams: ComposeParams, uri: Uri) {
    ShareHelper.shareAsImage(composeParams.fragment!!, uri) { loadingState.value = false }
}
