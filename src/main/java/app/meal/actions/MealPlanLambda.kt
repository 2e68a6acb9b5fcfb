/*
 * Keeps two reusable composable lambdas as values on a singleton object. RANGE_SLIDER draws a
 * custom 5dp track for a Material3 range slider, splitting a row by weights taken from the
 * slider's value range and active range. ANIMATED_ICON is content for an animated visibility block
 * that shows one tinted image.
 */
package app.meal.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Opt-in is required because RangeSliderState is experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
object MealPlanLambda {

    // Range slider track: inactive, active and inactive segments weighted by the selected range.
    val RANGE_SLIDER: @Composable (RangeSliderState) -> Unit = { rangeSliderState ->
        val inactiveTrackColor = colorResource(2131101175)
        val activeTrackColor = colorResource(2131101176)
        val min = rangeSliderState.valueRange.start
        val range = rangeSliderState.valueRange.endInclusive - min

        if (range != 0f) {
            // Each end of the active range maps to a 0..1 share of the value range. The enclosing
            // check skips drawing when the range is empty, which would divide by zero. Example:
            // range 0..200 with thumbs at 50 and 150 gives 0.25 and 0.75, so the weights are 0.25,
            // 0.5 and 0.25.
            val startFraction = (rangeSliderState.activeRangeStart - min) / range
            val endFraction = (rangeSliderState.activeRangeEnd - min) / range

            println(
                "startFraction ${startFraction} endFraction ${endFraction} \nrangeSliderState.activeRangeStart ${rangeSliderState.activeRangeStart} -  rangeSliderState.activeRangeEnd  ${rangeSliderState.activeRangeEnd} "
            )

            Row(
                Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .clip(CircleShape)
            ) {

                // Modifier.weight needs a value above zero, so each segment appears only when its
                // share is positive; with the start thumb at the minimum, the row begins with the
                // active segment.
                if (startFraction > 0) {
                    Box(
                        modifier = Modifier
                            .weight(startFraction)
                            .fillMaxHeight()
                            .background(inactiveTrackColor)
                    )
                }

                if (endFraction > startFraction) {
                    Box(
                        modifier = Modifier
                            .weight(endFraction - startFraction)
                            .fillMaxHeight()
                            .background(activeTrackColor)
                    )
                }

                // This share is 0 when the end thumb sits at the maximum, so the trailing segment
                // is dropped.
                val afterEndFraction = 1f - endFraction
                if (afterEndFraction > 0) {
                    Box(
                        modifier = Modifier
                            .weight(afterEndFraction)
                            .fillMaxHeight()
                            .background(inactiveTrackColor)
                    )
                }

            }

        }
    }

    val ANIMATED_ICON: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(2131232562),
            contentDescription = "",
            colorFilter = ColorFilter.tint(colorResource(2131101162))
        )
    }
}
