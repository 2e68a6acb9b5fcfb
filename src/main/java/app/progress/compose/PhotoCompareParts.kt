package app.progress.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import java.text.DateFormat
import progressphotos.PhotoCompareUiState
import progressphotos.PhotoCompareViewModel

/** Weights grouped under one heading (a month) in the list of weights to compare with. */
data class WeightGroup(val title: String, val weights: List<WeightImmutable>)

/**
 * The comparison image that is shared: the two entries side by side, each with its photo, date,
 * weight and body fat; the older entry on the left.
 */
@Composable
fun PhotoCompareSheet(
    weightOne: WeightImmutable?,
    measureOne: ZalreTecImmutable?,
    weightTwo: WeightImmutable?,
    measureTwo: ZalreTecImmutable?,
    user: User?,
    uiState: PhotoCompareUiState?,
    viewModel: PhotoCompareViewModel?,
) {
    Row(
        modifier = Modifier.fillMaxSize().padding(horizontal = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ComparedEntry(weightOne ?: uiState?.selectedWeight, measureOne, user, Modifier.weight(1f))
        ComparedEntry(weightTwo ?: viewModel?.comparedWeight?.value, measureTwo, user, Modifier.weight(1f))
    }
}

@Composable
private fun ComparedEntry(weight: WeightImmutable?, measure: ZalreTecImmutable?, user: User?, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        WeightPhoto(weight, Modifier.fillMaxWidth().aspectRatio(0.75f))
        Spacer(Modifier.height(8.dp))
        Text(
            text = weight?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it.fetchRealRegistrationDate()) } ?: "",
            style = MaterialTheme.typography.bodySmall,
        )
        Text(text = weightLabel(weight, user), style = MaterialTheme.typography.titleMedium)
        measure?.fatPercentage?.let {
            Text(text = stringResource(R.string.body_fat) + " " + String.format("%.1f%%", it), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * One page of the list of weights to compare with: the weight's photo, date and value, and whether
 * it is the one already chosen for the comparison.
 */
@Composable
fun WeightPhotoPage(weight: WeightImmutable, groups: List<WeightGroup>?, comparedWeight: WeightImmutable?, user: User?) {
    val heading = groups?.firstOrNull { group -> group.weights.any { it.uid == weight.uid } }?.title ?: ""
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (heading.isNotEmpty()) {
            Text(text = heading, style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(8.dp))
        }
        val chosen = comparedWeight?.uid == weight.uid
        WeightPhoto(
            weight,
            Modifier.fillMaxWidth().weight(1f).let { if (chosen) it.background(MaterialTheme.colorScheme.primary, RoundedCornerShape(22.dp)).padding(3.dp) else it },
        )
        Spacer(Modifier.height(10.dp))
        Text(text = DateFormat.getDateInstance(DateFormat.LONG).format(weight.fetchRealRegistrationDate()), style = MaterialTheme.typography.bodyMedium)
        Text(text = weightLabel(weight, user), style = MaterialTheme.typography.titleLarge)
    }
}

@Composable
private fun WeightPhoto(weight: WeightImmutable?, modifier: Modifier) {
    val context = LocalContext.current
    AsyncImage(
        model = ImageRequest.Builder(context).data(weight?.images?.firstOrNull()).crossfade(true).build(),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier.clip(RoundedCornerShape(22.dp)).background(MaterialTheme.colorScheme.surfaceVariant),
    )
}

/** The weight in the user's units ("72.5 kg"), empty without a value. */
@Composable
private fun weightLabel(weight: WeightImmutable?, user: User?): String {
    val value = weight?.getValueInLbs() ?: return ""
    val unit = stringResource(if (user?.isImperialMassVolume == true) R.string.lbs else R.string.kg)
    return "$value $unit"
}

/**
 * One destination of the share bar under the comparison: save to the gallery, WhatsApp, an
 * Instagram story or message, the messages app, or the system's share sheet ("more").
 */
@Composable
fun ShareTargetItem(target: String, modifier: Modifier, onClick: () -> Unit) {
    val label = when (target) {
        "save" -> stringResource(R.string.save)
        "wsp" -> "WhatsApp"
        "storyIg" -> "Instagram Stories"
        "messageIg" -> "Instagram"
        "messages" -> "SMS"
        else -> stringResource(R.string.share)
    }
    Column(modifier = modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier.size(52.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = label.take(1), style = MaterialTheme.typography.titleMedium)
        }
        Spacer(Modifier.height(6.dp))
        Text(text = label, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
    }
}

/** PhotoCompareComposables.kt's helpers under the name the share code calls them by. */
object PhotoCompareComposables {
    /** Captures the window area the view covers (see the top-level captureWindowArea). */
    suspend fun captureWindowArea(view: android.view.View, window: android.view.Window): android.graphics.Bitmap =
        app.progress.compose.captureWindowArea(view, window)

    /**
     * The compare of two check-ins in compiled form (ComposeContentLambda kind 9): [PhotoCompareSheet] with
     * the two weights (in the signed-in user's units) and their measurements; onClose is not read by the sheet.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PhotoCompare(
        weightOne: WeightImmutable, weightTwo: WeightImmutable, measureOne: ZalreTecImmutable, measureTwo: ZalreTecImmutable,
        onClose: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.compose.compiled.runComposable(composer, changed) {
        PhotoCompareSheet(weightOne, measureOne, weightTwo, measureTwo, app.analytics.flags.UserSession.currentUser, null, null)
    }

    /** [PhotoSizeContainer] in compiled form (ClearMealSuspend kind 6). */
    @JvmStatic
    fun PhotoSizeContainer(
        modifier: Modifier, item: ImageRequest?, text: String?, enabled: Boolean, onSizeChanged: (Any?) -> Unit,
        onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.compose.compiled.runComposable(composer, changed) {
        app.progress.compose.PhotoSizeContainer(modifier, item, text, enabled, onSizeChanged, onClick)
    }

    /**
     * The horizontal pan [offsetX] carried from [oldScale] to [newScale] (the offset grows with the
     * zoom), kept within the overhang of an image filling the frame's width [frameWidthPx].
     */
    fun clampOffsetX(offsetX: androidx.compose.runtime.MutableState<Float>, frameWidthPx: androidx.compose.runtime.MutableState<Float>, oldScale: Float, newScale: Float): Float {
        val maxOffset = kotlin.math.max(0f, (frameWidthPx.value * newScale - frameWidthPx.value) / 2f)
        val scaled = if (oldScale == 0f) offsetX.value else offsetX.value * newScale / oldScale
        return scaled.coerceIn(-maxOffset, maxOffset)
    }
}
