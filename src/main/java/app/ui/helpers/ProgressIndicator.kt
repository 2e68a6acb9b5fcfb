/*
 * Draws a Compose progress bar from packed colours and plain dp and sp numbers. The fill fraction
 * comes from progress over maxProgress and may be animated. That fraction sets the width of an
 * inner box inside a track box clipped to the shape. An optional icon sits to the left of a column
 * that holds an optional label above the bar.
 */
package app.ui.helpers

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A progress bar (app.animation3.ProgressIndicatorLambda restarts it): a track of [trackColor]
 * filled in [color] to progress / maxProgress (animated when [animate]), with rounded ends when
 * [rounded], the label above it when [showLabel] and the icon before it when [showIcon]. Colours
 * are packed (Color.value), sizes in dp and the label's size in sp.
 */
@Composable
fun ProgressIndicatorBar(
    color: Long,
    progress: Float,
    maxProgress: Float,
    width: Float,
    height: Float,
    cornerRadius: Float,
    horizontalPadding: Float,
    verticalPadding: Float,
    label: String,
    modifier: Modifier,
    labelSize: Float,
    iconSize: Float,
    showLabel: Boolean,
    animate: Boolean,
    rounded: Boolean,
    enabled: Boolean,
    trackColor: Long,
    labelColor: Long,
    showIcon: Boolean,
    iconRes: Int?,
) {
    // Clamping keeps the width fraction within 0..1, and a maxProgress of zero or below gives an
    // empty bar with no division. For example, 3 of 4 gives 0.75 and 6 of 4 gives 1.
    val fraction = if (maxProgress > 0f) (progress / maxProgress).coerceIn(0f, 1f) else 0f
    // When animate is false no animation state is kept, so the fill jumps straight to the new
    // fraction.
    val shown = if (animate) animateFloatAsState(fraction, label = "progress").value else fraction
    val shape = RoundedCornerShape(if (rounded) cornerRadius.dp else 0.dp)
    Row(
        modifier = modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null iconRes hides the icon even when showIcon is true.
        if (showIcon && iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(iconSize.dp),
                tint = Color(labelColor.toULong()),
            )
        }
        Column {
            if (showLabel) {
                Text(text = label, color = Color(labelColor.toULong()), fontSize = labelSize.sp)
            }
            // The clip comes before the background, so both the track and the fill stay inside the
            // rounded corners.
            Box(modifier = Modifier.size(width.dp, height.dp).clip(shape).background(Color(trackColor.toULong()))) {
                // The fill uses the full height and the shown share of the width. For example,
                // width 200 and shown 0.75 give 150 dp; when disabled, only the fill's alpha drops
                // to half.
                Box(
                    modifier = Modifier.fillMaxHeight().fillMaxWidth(shown)
                        .background(Color(color.toULong()).copy(alpha = if (enabled) 1f else 0.5f))
                )
            }
        }
    }
}
