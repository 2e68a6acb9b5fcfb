// Material 3's slider names the minifier left in P0, as the meal suggestions' calorie range slider
// (com.bumptech.glide.d_2.a) calls them in compiled form: F3_2.b is RangeSlider (value, onValueChange,
// modifier, valueRange, onValueChangeFinished, colors, the two interaction sources, the start and end
// thumbs, the track, steps; `enabled` was dropped by the minifier and keeps its default), l3_2 is
// SliderDefaults and l3_2.b its colors(thumb, active track, active tick, inactive track, inactive
// tick) with the colours packed. Reading the trailing int before the composer as `steps` is a reading
// of the one call (RangeSlider's compiled form has steps there).
package P0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
object F3_2 {
    /** RangeSlider(...) in the compiled form the decompiled code calls it in. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        value: ClosedFloatingPointRange<Float>,
        onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
        modifier: Modifier?,
        valueRange: ClosedFloatingPointRange<Float>,
        onValueChangeFinished: (() -> Unit)?,
        colors: SliderColors?,
        startInteractionSource: MutableInteractionSource?,
        endInteractionSource: MutableInteractionSource?,
        startThumb: Any,
        endThumb: Any,
        track: Any,
        steps: Int,
        composer: Composer,
        changed: Int
    ) {
        val start = startThumb as Function3<RangeSliderState, Composer, Int, Unit>
        val end = endThumb as Function3<RangeSliderState, Composer, Int, Unit>
        val trackContent = track as Function3<RangeSliderState, Composer, Int, Unit>
        val slider: @Composable () -> Unit = {
            val startSource = startInteractionSource ?: remember { MutableInteractionSource() }
            val endSource = endInteractionSource ?: remember { MutableInteractionSource() }
            RangeSlider(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier ?: Modifier,
                valueRange = valueRange,
                onValueChangeFinished = onValueChangeFinished,
                colors = colors ?: SliderDefaults.colors(),
                startInteractionSource = startSource,
                endInteractionSource = endSource,
                startThumb = { state -> start.invoke(state, currentComposer, 0) },
                endThumb = { state -> end.invoke(state, currentComposer, 0) },
                track = { state -> trackContent.invoke(state, currentComposer, 0) },
                steps = steps,
            )
        }
        (slider as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}

object l3_2 {
    /** SliderDefaults (the minified code reads the instance before calling colors). */
    @JvmStatic
    val a: SliderDefaults
        get() = SliderDefaults

    /** SliderDefaults.colors(thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(thumbColor: Long, activeTrackColor: Long, activeTickColor: Long, inactiveTrackColor: Long,
          inactiveTickColor: Long, composer: Composer): SliderColors {
        var colors: SliderColors? = null
        val read: @Composable () -> Unit = {
            colors = SliderDefaults.colors(
                thumbColor = Color(thumbColor.toULong()),
                activeTrackColor = Color(activeTrackColor.toULong()),
                activeTickColor = Color(activeTickColor.toULong()),
                inactiveTrackColor = Color(inactiveTrackColor.toULong()),
                inactiveTickColor = Color(inactiveTickColor.toULong()),
            )
        }
        (read as (Composer, Int) -> Unit).invoke(composer, 1)
        return colors!!
    }
}
