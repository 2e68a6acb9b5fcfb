/*
 * Chooses which streaks section to compose from mode: 0 draws MonthCalendar, 1 draws
 * StreakDaysStats, and any other value, negative ones included, draws LoggedDaysStats.
 */
package app.animation3

import androidx.compose.runtime.Composer
import T0.t_2.K as updateChangedFlags
import androidx.compose.ui.Modifier
import jb.LoggedDaysStats
import jb.MonthCalendar
import jb.StreakDaysStats
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

// ── Function2 lambda that shows one section depending on mode ───────────────

class ModeSwitchLambda(
    private val modifier: Modifier,
    private val composeParams: ComposeParams,
    changed: Int,
    private val mode: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Every branch gets the same modifier, composeParams and composer; only the constant given
        // to updateChangedFlags differs, 71 for the calendar and 65 for both stats views.
        when (mode) {
            0 -> MonthCalendar(modifier, composeParams, composer, updateChangedFlags(71))
            1 -> StreakDaysStats(modifier, composeParams, composer, updateChangedFlags(65))
            else -> LoggedDaysStats(modifier, composeParams, composer, updateChangedFlags(65))
        }
    }
}
