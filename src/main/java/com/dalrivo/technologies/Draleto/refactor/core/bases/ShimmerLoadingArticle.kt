package com.dalrivo.technologies.Draleto.refactor.core.bases

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

/** The colours of the loading shimmer: the band is the lighter middle one. */
val defaultShimmerColors = listOf(Color(0xFFE0E0E0), Color(0xFFF5F5F5), Color(0xFFE0E0E0))

/**
 * The loading placeholder drawn over an element while its data loads: the element is drawn, then
 * covered inside [shape] by a band of [colors] that sweeps from left to right once a second, as
 * [shimmerEffect] does behind the placeholder screens.
 */
@Composable
fun Modifier.shimmerForegroundEffect(
    shape: Shape = RectangleShape,
    colors: List<Color> = defaultShimmerColors,
): Modifier {
    val transition = rememberInfiniteTransition(label = "shimmerForeground")
    val progress by transition.animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(animation = tween(durationMillis = 1000)),
        label = "shimmerForegroundProgress",
    )
    return drawWithContent {
        drawContent()
        val startX = progress * size.width
        val brush = Brush.linearGradient(
            colors = colors,
            start = Offset(startX - size.width, 0f),
            end = Offset(startX, size.height),
        )
        drawOutline(shape.createOutline(size, layoutDirection, this), brush)
    }
}
