// Material 3 names the minifier left (package P0) that ComposeContentLambda's copies of the
// library's search bar, tooltip and date picker headline use: SearchBarColors.b is its divider
// colour, W2_2 the docked search bar's values (a the input field's height, c and d the content's
// enter and exit transitions: a fade with a vertical expand or shrink, as the library's private
// ones), DatePickerState.b is its selected date and a its display mode (the function R0_2 builds
// one), Y_2.a DatePickerDefaults' headline in compiled form; DatePickerColors.c is its headline
// colour.
package P0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** SearchBarColors.dividerColor */
val SearchBarColors.b: Color get() = dividerColor

/** The docked search bar's values. */
object W2_2 {
    /** SearchBarDefaults.InputFieldHeight */
    val a: Dp = SearchBarDefaults.InputFieldHeight

    /** The expanded content's enter transition. */
    @JvmField val c: EnterTransition = fadeIn() + expandVertically()

    /** The expanded content's exit transition. */
    @JvmField val d: ExitTransition = fadeOut() + shrinkVertically()
}

/** DatePickerState.selectedDateMillis */
fun DatePickerState.b(): Long? = selectedDateMillis

/** DatePickerState.displayMode */
fun DatePickerState.a(): DisplayMode = displayMode

/** DatePickerColors.headlineContentColor */
val DatePickerColors.c: Color get() = headlineContentColor

/** DatePickerDefaults as the headline copy reaches it (Y_2.a). */
object Y_2 {
    @JvmField val a: Headline = Headline

    /** DatePickerDefaults.DatePickerHeadline in compiled form. */
    object Headline {
        @Suppress("UNCHECKED_CAST")
        fun a(
            selectedDateMillis: Long?,
            displayMode: DisplayMode,
            dateFormatter: DatePickerFormatter,
            modifier: Modifier,
            contentColor: Color,
            composer: Composer,
            changed: Int,
        ) {
            val headline: @Composable () -> Unit = {
                DatePickerDefaults.DatePickerHeadline(selectedDateMillis, displayMode, dateFormatter, modifier, contentColor)
            }
            (headline as (Composer, Int) -> Unit).invoke(composer, changed)
        }
    }
}
