/*
 * Captures the arguments of one PerfectWeekUi.showStreakDetails call so the Compose runtime can
 * replay that call with a fresh Composer whenever the content needs recomposing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.menu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel

/**
 * Restart lambda that re-invokes [PerfectWeekUi.showStreakDetails] with the captured arguments.
 */
class PlanScreenContent2(private val points: List<*>, private val planViewModel: PlannerViewModel, private val menuSharedViewModel: HomeViewModel, private val isEnabled: Boolean, private val strokeWidth: Float, private val onAction: Function0<Unit>, paddingScale: Int, private val heights: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, rawChanged: Int) {
        // The mask comes from fixed flags only, so the rawChanged value passed in by the runtime
        // is ignored.
        val changed = updateChangedFlags(199689 or 576)
        PerfectWeekUi.showStreakDetails(points, planViewModel, menuSharedViewModel, isEnabled, strokeWidth, onAction, composer, changed, heights)
    }
}
