package app.chat.ui

import android.content.Intent
import android.view.View
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.compose.compiled.runRestartable
import app.compose.lambda.ComposeContentLambda
import app.share.ShareData
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The name Kotlin callers reach the chat ui's compiled-form composables by (`AppUtilsKt.ShareMenu`): the JVM
 * class app.chat.ui.AppUtilsKt is the facade of AppUtils.kt, which Kotlin can't name, so the name is an alias.
 */
typealias AppUtilsKt = ShareMenus

/** The share menu in the compiled form its restart block (app.compose.lambda.ComposeContentLambda kind 2) calls it by. */
object ShareMenus {
    /**
     * A share button: while [enabled], a tap opens the share sheet with [shareData]'s text under its title,
     * started from [view]'s (else [anchorView]'s, else the composition's) context.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ShareMenu(
        params: ComposeParams, shareData: ShareData, view: View?, anchorView: View?, enabled: Boolean, composer: Composer,
        changed: Int,
    ) = runRestartable(composer, -1822735085, changed, ComposeContentLambda(params, shareData, view, anchorView, enabled, changed)) {
        val context = view?.context ?: anchorView?.context ?: LocalContext.current
        IconButton(enabled = enabled, onClick = {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareData.text)
            context.startActivity(Intent.createChooser(send, shareData.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }) {
            Icon(painterResource(R.drawable.share), contentDescription = shareData.title)
        }
    }
}
