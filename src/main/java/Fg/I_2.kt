package Fg

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable

/**
 * Fixed slider contents (the compiled form's singleton lambdas, which capture nothing): [a] is the
 * track of the meal suggestions' calorie range slider (com.bumptech.glide.d_2.a), Material's range
 * track for the slider's state.
 */
@OptIn(ExperimentalMaterial3Api::class)
object I_2 {
    @JvmField
    val a: (RangeSliderState, Composer, Int) -> Unit = { state, composer, changed ->
        val track: @Composable () -> Unit = { SliderDefaults.Track(rangeSliderState = state) }
        runComposable(composer, changed and 1, track)
    }
}
