/*
 * Draws a full-width surface with rounded bottom corners and hosts the overlay box inside it.
 * Composing the box writes the preview and flash states, and a DrawArcBehind drawer behind the
 * surface reads them while the visible flag is set.
 */
package app.animation2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class AnimatedOverlayContent(
    private val backgroundColor: Color,
    private val visibleState: MutableState<Boolean>,
    private val previewState: MutableState<Dp>,
    private val flashState: MutableState<Dp>,
    private val buttonSpace: Float,
    private val topOffset: Float,
    private val containerWidth: Float,
    private val expandedState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // Float radii are pixels, not dp, so only the two bottom corners round, by 16 px each.
        val surfaceShape = RoundedCornerShape(
            topStart = 0f,
            topEnd = 0f,
            bottomEnd = 16f,
            bottomStart = 16f,
        )
        val surfaceModifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, surfaceShape)
            .let { modifier ->
                if (visibleState.value) {
                    modifier.drawBehind(
                        DrawArcBehind(
                            previewState,
                            flashState,
                            buttonSpace.dp,
                            topOffset.dp,
                        )
                    )
                } else {
                    modifier
                }
            }

        BoxWithConstraints(
            modifier = surfaceModifier
        ) {
            // OverlayBoxContent is applied to this box's constraint scope. It stores its computed
            // width into previewState and the parent height into flashState, the same states
            // handed to DrawArcBehind, and it uses topOffset as its corner radius.
            OverlayBoxContent(
                containerWidth = containerWidth,
                buttonSpace = buttonSpace,
                xOffsetState = previewState,
                heightState = flashState,
                cornerRadius = topOffset,
                expandedState = expandedState,
            )(this)
        }
    }
}
