// Material 3's DatePicker composable under the names the minifier left (package P0), as a date
// picker's restart lambda calls it: P0_2.b is DatePicker(state, modifier, dateFormatter, colors,
// title, headline, showModeToggle, focusRequester) in its compiled form (the composer and $changed
// last, every argument given). title and headline are composable lambdas in compiled form
// (Composer, Int). P0_2.f is the headline's padding, which Material 3 keeps private
// (DatePickerHeadlinePadding), and P0_2.g its private DatePickerContent (by reflection).
package P0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

object P0_2 {
    /** The date picker headline's padding (Material 3's private DatePickerHeadlinePadding). */
    @JvmField
    val f: PaddingValues = PaddingValues(start = 24.dp, end = 12.dp, bottom = 12.dp)

    /** DatePicker(state, modifier, dateFormatter, colors, title, headline, showModeToggle, focusRequester) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        state: DatePickerState,
        modifier: Modifier,
        dateFormatter: DatePickerFormatter,
        colors: DatePickerColors,
        title: Any?,
        headline: Any?,
        showModeToggle: Boolean,
        focusRequester: FocusRequester?,
        composer: Composer,
        changed: Int,
    ) {
        val titleContent = title as ((Composer, Int) -> Any?)?
        val headlineContent = headline as ((Composer, Int) -> Any?)?
        val picker: @Composable () -> Unit = {
            DatePicker(
                state = state,
                modifier = modifier,
                dateFormatter = dateFormatter,
                colors = colors,
                title = titleContent?.let { content -> @Composable { content(currentComposer, 0) } },
                headline = headlineContent?.let { content -> @Composable { content(currentComposer, 0) } },
                showModeToggle = showModeToggle,
                focusRequester = focusRequester,
            )
        }
        // A composable lambda is compiled to a (Composer, Int) function, which is how a caller that
        // holds the composer runs it.
        (picker as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }

    private val datePickerContent: java.lang.reflect.Method by lazy {
        Class.forName("androidx.compose.material3.DatePickerKt").declaredMethods
            .first { it.name == "DatePickerContent" }
            .apply { isAccessible = true }
    }

    /**
     * DatePicker's private DatePickerContent(selectedDateMillis, displayedMonthMillis,
     * onDateSelectionChange, onDisplayedMonthChange, calendarModel, yearRange, dateFormatter,
     * selectableDates, colors) in its compiled form, reached by reflection (Material 3 keeps it
     * private); the arguments go on in the order given.
     */
    @JvmStatic
    fun g(
        selectedDateMillis: Any?,
        displayedMonthMillis: Any?,
        onDateSelectionChange: Any?,
        onDisplayedMonthChange: Any?,
        calendarModel: Any?,
        yearRange: Any?,
        dateFormatter: DatePickerFormatter?,
        selectableDates: androidx.compose.material3.SelectableDates?,
        colors: DatePickerColors?,
        composer: Composer,
        changed: Int,
    ) {
        datePickerContent.invoke(
            null, selectedDateMillis, displayedMonthMillis, onDateSelectionChange, onDisplayedMonthChange,
            calendarModel, yearRange, dateFormatter, selectableDates, colors, composer, changed,
        )
    }
}
