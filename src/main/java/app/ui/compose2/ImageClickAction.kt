package app.ui.compose2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * PermissionPromptContent's image tap ([kind] 0): a set source opens in the device's image viewer, started from the
 * screen's activity (the params' fragment) or else the context; a null or empty source has nothing to show.
 */
class ImageClickAction(
    private val source: String?,
    private val context: Context,
    private val params: ComposeParams,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (source.isNullOrEmpty()) return
                val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(source), "image/*")
                val activity = params.fragment?.activity
                if (activity != null) activity.startActivity(intent)
                else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> throw IllegalArgumentException("ImageClickAction: no kind $kind")
        }
    }
}
