package app.plan.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The focus pulse over a meal header when the plan scrolls to the meal: the same rounded pulse in
 * [firstColor] as the "add food" card's ([FocusAnimationComposable]).
 */
@Composable
fun FocusHighlight(firstColor: Color) {
    FocusAnimationComposable(firstColor, 1).invoke(currentComposer, 0)
}

/**
 * The highlight over a meal header after a photo of the meal was added: a rounded area in
 * [firstColor] that fades in and out, edged in [secondColor], while the header shows it.
 */
@Composable
fun PelneTecHighlight(firstColor: Color, secondColor: Color) {
    val transition = rememberInfiniteTransition(label = "photoPulse")
    val alpha by transition.animateFloat(
        initialValue = 0.15f,
        targetValue = 0.6f,
        animationSpec = infiniteRepeatable(tween(PHOTO_PULSE_MILLIS), RepeatMode.Reverse),
        label = "photoAlpha"
    )
    val shape = RoundedCornerShape(12.dp)
    Box(
        Modifier
            .fillMaxSize()
            .background(firstColor.copy(alpha = alpha), shape)
            .border(1.dp, secondColor, shape)
    )
}

private const val PHOTO_PULSE_MILLIS = 650
