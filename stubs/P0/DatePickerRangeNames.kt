// Names the minifier left for the parts of Compose material3's DatePickerState that its saver keeps
// (package P0; R0_2 is DatePickerState, see SearchBarTooltipNames.kt): a its year range, and d/e the
// range's first and last year.
package P0

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api

/** DatePickerState.yearRange */
@OptIn(ExperimentalMaterial3Api::class)
val DatePickerState.a: IntRange get() = yearRange

/** IntRange.first */
val IntRange.d: Int get() = first

/** IntRange.last */
val IntRange.e: Int get() = last
