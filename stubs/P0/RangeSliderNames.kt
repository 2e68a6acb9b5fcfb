// Names the minifier left for Material 3's range slider state (P0.G2, RangeSliderState as its press
// and drag modifier handles it): p is whether the layout is right to left, e(offset, isStart) drags
// the start or end thumb by offset (the library's internal onDrag).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** isRtl, as a state */
@OptIn(ExperimentalMaterial3Api::class)
val RangeSliderState.p: State<Boolean> get() = mutableStateOf(isRtl)

/** onDrag(isStart, offset) */
@OptIn(ExperimentalMaterial3Api::class)
fun RangeSliderState.e(offset: Float, isStart: Boolean) = onDrag(isStart, offset)
