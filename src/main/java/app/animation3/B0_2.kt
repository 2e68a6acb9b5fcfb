package app.animation3

import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import java.time.LocalDate

/**
 * The month calendar's arrow click as jb.MonthCalendar builds it (direction 0 previous, 1 next), with
 * its remembered states untyped: hands on to [ArrowClickAction], the same click under its readable
 * name (the target page to scroll to, and the scroll source set to "arrows").
 */
class B0_2(
    private val selectedDay: LocalDate,
    private val months: List<LocalDate>,
    private val composeParams: ComposeParams,
    private val targetPageState: MutableState<Any?>,
    private val scrollSource: MutableState<Any?>,
    private val direction: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        ArrowClickAction(
            selectedDay, months, composeParams, targetPageState as MutableState<Int>,
            scrollSource as MutableState<String>, direction
        ).invoke()
    }
}
