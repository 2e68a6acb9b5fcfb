package app.databasetab

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation

/**
 * The Lottie card of AnimatedVisibilityContent: [itemState] (the loaded composition) drawn at the
 * frame [expansionProgressProvider] gives (its final progress).
 */
@Composable
fun ItemCardContent(
    itemState: LottieComposition?,
    expansionProgressProvider: () -> Float,
    modifier: Modifier,
) {
    LottieAnimation(composition = itemState, progress = expansionProgressProvider, modifier = modifier)
}
