package app.animation3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.common.AlphaModifiers
import app.pushnotification.sheet.HomeViewModel

/**
 * The menu's frame as MenuContentLambda hands it on: the screen paddings around it, and its fixed size,
 * [portraitWidth] by [portraitHeight] dp in portrait, [landscapeHeight] dp high in landscape. The menu's
 * view model and flag are handed on by the lambda; the frame reads neither.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun AlphaModifiers.Companion.Content(
    startPadding: Float, endPadding: Float, portraitWidth: Float, topPadding: Float, bottomPadding: Float,
    portraitHeight: Float, isPortrait: Boolean, menuSharedViewModel: HomeViewModel, flag: Boolean, landscapeHeight: Int,
) {
    val padded = Modifier.padding(start = startPadding.dp, top = topPadding.dp, end = endPadding.dp, bottom = bottomPadding.dp)
    Box(if (isPortrait) padded.size(portraitWidth.dp, portraitHeight.dp) else padded.height(landscapeHeight.dp))
}
