/*
 * Draws a box and an inner full-width Surface, both filled with one color, clipped to the given
 * shape and padded. When visibleState is true and isSelected is set, the Surface also paints the
 * brush over its content at an opacity of alpha times progress. The two Surface branches differ
 * only in whether that overlay draw modifier is attached.
 */
package app.animation3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import o1.*

@Composable
fun AnimatedVisibilityScope.animatedVisibilityContent(
    modifier : Modifier,
    shape: Shape,
    visibleState: MutableState<Boolean>,
    progress: State<Float>,
    alpha: State<Float>,
    brush: Brush,
    isSelected : Boolean,
    padding : Dp,
    content: @Composable () -> Unit
) {
    // The same color fills the Box background and both Surfaces, so the box and the Surface inside
    // it share one fill.
    val color = Color(o1.q_2.j.toULong())
    Box(
        modifier = modifier.background(color, shape),
        contentAlignment = h1.c_2.d
    ) {
        // Reading visibleState here recomposes this Box whenever the flag flips, switching between
        // the two Surface branches.
        if (visibleState.value){
            // Keyed on progress, alpha, brush and isSelected, so the lambda is rebuilt only when
            // one of those changes. The State values are read inside the draw, so animation ticks
            // redraw without recomposing.
            val onDraw: ContentDrawScope.() -> Unit = remember(progress, alpha, brush, isSelected) {
                {
                    drawContent()
                    if (isSelected) {
                        // Drawn after drawContent so it sits on top of the content; for example,
                        // alpha 0.8 and progress 0.5 give an opacity of 0.4.
                        drawRect(brush = brush, alpha = alpha.value * progress.value)
                    }
                }
            }
            Surface(
                modifier = Modifier.fillMaxWidth(1F).clip(shape).drawWithContent(onDraw).padding(padding),
                shape = shape,
                color = color
            ) {
                content()
            }
        } else {
            // This branch has no overlay at all, whatever isSelected is.
            Surface(
                modifier = Modifier.fillMaxWidth(1F).clip(shape).padding(padding),
                shape = shape,
                color = color
            ) {
                content()
            }
        }
    }
}
