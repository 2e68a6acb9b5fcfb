package app.calendar.week

import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.share.ShareItemState
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.ShareRequest

/*
 * The share row's options (LazyRowContent): each saves a screenshot of the shared card
 * (saveScreenshotToStoriesCoroutine, which also hands the request to the share view model) and
 * then sends it: to the gallery only (save), to WhatsApp, to Instagram's story or chat, to the
 * messages app or to any app (more). The option shown as chosen is drawn at full opacity.
 * Reading: the row's density changes nothing drawn here.
 */

/** Save (variant 1) or send to the messages app (0), Instagram's story (2) or Instagram's chat (3). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SaveItemContent(
    params: ComposeParams,
    selectedItem: String?,
    scope: CoroutineScope,
    view: View?,
    context: Context,
    itemState: ShareItemState?,
    density: Float,
    variant: Int,
) {
    val key = when (variant) { 1 -> "save"; 2 -> "storyIg"; 3 -> "messageIg"; else -> "messages" }
    val label = when (variant) { 1 -> stringResource(R.string.save); 2 -> "Instagram Stories"; 3 -> "Instagram"; else -> "SMS" }
    val target = when (variant) { 2, 3 -> "com.instagram.android"; 0 -> Telephony.Sms.getDefaultSmsPackage(context); else -> null }
    ShareOption(label, selectedItem == null || selectedItem == key) {
        scope.launch { shareScreenshot(context, view, params, itemState, send = variant != 1, target = target) }
    }
}

/** WhatsApp: the story-sized view when there is one, otherwise the card. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ShareItemContent(
    params: ComposeParams,
    selectedItem: String?,
    scope: CoroutineScope,
    view: View?,
    context: Context,
    storyView: View?,
    itemState: ShareItemState?,
    density: Float,
) {
    ShareOption("WhatsApp", selectedItem == null || selectedItem == "wsp") {
        scope.launch { shareScreenshot(context, storyView ?: view, params, itemState, send = true, target = "com.whatsapp") }
    }
}

/** Any app, through the system's share sheet. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MoreItemContent(
    params: ComposeParams,
    scope: CoroutineScope,
    view: View?,
    context: Context,
    itemState: ShareItemState?,
    density: Float,
) {
    ShareOption(stringResource(R.string.share), true) {
        scope.launch { shareScreenshot(context, view, params, itemState, send = true, target = null) }
    }
}

@Composable
private fun ShareOption(label: String, chosen: Boolean, onClick: () -> Unit) {
    Text(
        text = label,
        color = colorResource(2131099898),
        fontSize = 12.sp,
        modifier = Modifier.alpha(if (chosen) 1f else 0.5f).clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 8.dp)
    )
}

/** Saves the card's screenshot; with [send], sends it as a PNG to [target] (the chooser without one). */
private suspend fun shareScreenshot(context: Context, view: View?, params: ComposeParams, itemState: ShareItemState?, send: Boolean, target: String?) {
    val request = itemState?.request ?: ShareRequest()
    context.saveScreenshotToStoriesCoroutine(view, request, params)
    val uri = request.screenShotAsUri ?: return
    if (!send) return
    val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    if (target != null) intent.setPackage(target)
    val start = if (target != null) intent else Intent.createChooser(intent, null)
    runCatching { context.startActivity(start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}
