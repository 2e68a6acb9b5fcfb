package focus

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.min

/**
 * The tap hint over a meal card of the meal plan builder (MealViewHolder): a hand that presses the
 * middle of the card again and again, its fingertip in [fingerTipColor], while a ring in
 * [ringColor] spreads from the pressed point and fades.
 */
@Composable
fun AnimatedHandOverlay(
    modifier: Modifier = Modifier,
    palmColor: Color,
    fingerTipColor: Color,
    ringColor: Color,
) {
    val transition = rememberInfiniteTransition(label = "handTap")
    // 0 to 1 over one tap: the hand goes down during the first half and back up during the second,
    // and the ring spreads over the whole tap.
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(TAP_MILLIS, easing = LinearEasing), RepeatMode.Restart),
        label = "handTapProgress"
    )
    Canvas(modifier) {
        val unit = min(size.width, size.height) / 10f
        val center = Offset(size.width / 2f, size.height / 2f)
        val press = if (progress < 0.5f) progress * 2f else (1f - progress) * 2f

        // The ring around the pressed point.
        drawCircle(
            color = ringColor.copy(alpha = (1f - progress) * ringColor.alpha),
            radius = unit * (0.6f + 1.6f * progress),
            center = center,
            style = Stroke(width = unit * 0.2f)
        )

        // The hand: a rounded palm below the fingertip, both lowered while pressing.
        val lift = unit * 0.6f * (1f - press)
        val tip = Offset(center.x, center.y + lift)
        val fingerWidth = unit * 0.9f
        drawRoundRect(
            color = palmColor,
            topLeft = Offset(tip.x - fingerWidth / 2f, tip.y),
            size = Size(fingerWidth, unit * 2.2f),
            cornerRadius = CornerRadius(fingerWidth / 2f, fingerWidth / 2f)
        )
        drawRoundRect(
            color = palmColor,
            topLeft = Offset(tip.x - unit * 1.3f, tip.y + unit * 1.6f),
            size = Size(unit * 2.6f, unit * 2.4f),
            cornerRadius = CornerRadius(unit * 0.8f, unit * 0.8f)
        )
        drawCircle(color = fingerTipColor, radius = fingerWidth * 0.35f, center = Offset(tip.x, tip.y + fingerWidth * 0.45f))
    }
}

private const val TAP_MILLIS = 1200
