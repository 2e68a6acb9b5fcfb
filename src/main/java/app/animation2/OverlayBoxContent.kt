/*
 * Sizes a black panel with a gray border inside the parent's constraints, and publishes its width
 * and the parent's height through the two mutable states. The width depends on how far half the
 * container and half the parent width overlap a reserved span. The expanded flag adds 55 to the
 * fixed 132 height reserve.
 */
package app.animation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.util.ComposeNodeUpdater as LogUtils
import androidx.compose.foundation.border
import app.ui.actions2.ViewUtils

class OverlayBoxContent(
    private val containerWidth: Float,
    private val buttonSpace: Float,
    private val xOffsetState: MutableState<Dp>,
    private val heightState: MutableState<Dp>,
    private val cornerRadius: Float,
    private val expandedState: State<Boolean>,
) {

    @Composable
    operator fun invoke(
        box: BoxWithConstraintsScope
    ) {
        // Reading expandedState here makes this content recompose when the flag changes.
        val isExpanded = expandedState.value
        val additionalInstructionHeight = if (isExpanded) 55f else 0f
        val heightPx = 132f + additionalInstructionHeight
        val constraints = box.constraints
        val containerWidthDp = ViewUtils.toDp(constraints.maxWidth)
        val halfCamera = 2f
        val halfInstruction = 2f

        // Example with containerWidth 300, a parent 400 wide, buttonSpace 20 and not expanded: 150
        // + 200 - 20 - (400 - 132 - 70) = 132.
        val overlapValue = (containerWidth / halfCamera) + (containerWidthDp / halfInstruction) - buttonSpace -
                (containerWidthDp - heightPx - 70f)


        LogUtils.log("value -> ", Dp(overlapValue).toString(), "Overlap")

        // An overlap of 132 is at least -5, so the width is 300 - 132 - (20 + 12 + 20) = 116, held
        // to no less than 100. Below -5, the full containerWidth is used. When expanded, 30
        // replaces buttonSpace in the padding.
        val computedXOffset = if (overlapValue >= -5) {
            val base = containerWidth - overlapValue
            val padded = base - ((if (isExpanded) 30f else buttonSpace) + 12 + 20)
            padded.coerceAtLeast(100f)
        } else {
            containerWidth
        }

        // These writes happen during composition, so readers of the states get the width and
        // parent height from the latest pass.
        xOffsetState.value = computedXOffset.dp
        heightState.value = ViewUtils.toDp(constraints.maxHeight).dp

        Box(
            modifier =
                with(box) { Modifier.align(Alignment.Center) }
                .offset(y = (-buttonSpace).dp)
                .width(computedXOffset.dp)
                .height((ViewUtils.toDp(constraints.maxHeight) - 40).dp)
                .background(Color.Black, RectangleShape)
                .border(
                    width = 2f.dp,
                    color = Color.Gray,
                    shape = RoundedCornerShape(cornerRadius.dp)
                )
        )

        // A 70 dp box at the top end, lifted by the height reserve of 132, or 187 when expanded.
        Box(
            modifier = with(box) {
                Modifier
                    .offset(y = (-heightPx).dp)
                    .align(Alignment.TopEnd)
            }
                .size(70.dp)
        )
    }
}
