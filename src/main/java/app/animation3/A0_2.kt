package app.animation3

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Restart block of the plan tab's stats composables that take a modifier and the screen's
 * [ComposeParams]: [kind] 0 reruns `jb.MonthCalendar`, 1 `jb.StreakDaysStats`, 2 `jb.LoggedDaysStats`.
 */
class A0_2(
    private val modifier: Modifier,
    private val composeParams: ComposeParams,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = T0.t_2.K(changed or 1)
        when (kind) {
            0 -> jb.MonthCalendar(modifier, composeParams, composer, flags)
            1 -> jb.StreakDaysStats(modifier, composeParams, composer, flags)
            else -> jb.LoggedDaysStats(modifier, composeParams, composer, flags)
        }
    }
}
