package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The plan list's header title: pulled down by the overscroll bounce ([overscrollOffset]) and moved
 * with the list's translation ([translationYState]), both read in the layer so only the layer updates.
 */
@Composable
fun SwitchedComposeContent(
    headerTitle: String,
    overscrollOffset: Animatable<Float, AnimationVector1D>,
    translationYState: State<Float>,
) {
    Text(
        text = headerTitle,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .graphicsLayer { translationY = translationYState.value + overscrollOffset.value },
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}

/** The trailing room of the plan list: as high as the footer ([footerHeightInDp]), so nothing hides under it. */
@Composable
fun SectionContentLambda(footerHeightInDp: MutableState<Dp>) {
    Spacer(Modifier.height(footerHeightInDp.value))
}
