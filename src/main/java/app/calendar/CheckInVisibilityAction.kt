/*
 * Click handler that routes a check-in request. A loaded non-premium user is sent to the
 * CHECK_IN_VIEW route, while a premium user or no user hides showFlag and shows visibilityState.
 * The 0 branch and the else branch run the same steps, so any kind gives the same result.
 */
package app.calendar

import app.planner2.isPremium
import androidx.compose.runtime.MutableState
import app.ui.actions2.ViewUtils
import app.helpers2.ActivityHolder
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

internal class CheckInVisibilityAction(
    private val userState: MutableState<User?>?,
    private val navigator: ActivityHolder?,
    private val showFlag: MutableState<Boolean>,
    private val visibilityState: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val showCheckIn = showFlag
                val showListCheckIns = visibilityState
                val me = userState?.value
                // A null user falls to the else branch, so it gets the list rather than the route.
                if (me != null && !me.isPremium()) {
                    // With no navigator, a non-premium user gets neither navigation nor any flag
                    // change.
                    if (navigator != null) {
                        ViewUtils.navigate(navigator, route = "CHECK_IN_VIEW")
                    }
                } else {
                    showCheckIn.value = false
                    showListCheckIns.value = true
                }
            }

            else -> {
                val showCheckIn = showFlag
                val showListCheckIns = visibilityState
                val me = userState?.value
                if (me != null && !me.isPremium()) {
                    if (navigator != null) {
                        ViewUtils.navigate(navigator, route = "CHECK_IN_VIEW")
                    }
                } else {
                    showCheckIn.value = false
                    showListCheckIns.value = true
                }
            }
        }
    }
}
