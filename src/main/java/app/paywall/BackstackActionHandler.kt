/*
 * Maps an integer kind to one navigation step on the stack it is given: kinds 0, 3, 7, 10, 13, 16,
 * 17, 18, 20, 23, 25 and 27 push a screen object, and kinds 5, 12 and 15 remove every entry of one
 * screen type. Kind 19 pops two entries, and every other value, including unlisted ones, pops the
 * top entry. The handler is itself a no-argument function, so it can be passed wherever a plain
 * callback is expected, and each invoke repeats the same step.
 */
package app.paywall

import app.importdata.ui.AppStepsToImportScreen
import app.importdata.ui.UploadCSVScreen
import app.progress.compose.PhotoViewExpandedPagerScreen
import app.progress.ui.ProgressHome
import l5.push
import app.ui.main.NavigationHome
import app.ui.main.SettingsHome
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.HistoryWidgetScreen

/**
 * Kind is fixed at construction, so one instance always performs the same step, while instances
 * with different kinds can share one stack.
 */
class BackstackActionHandler(
    private val backstack: l5.g_2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> backstack.push(CoachHome)
            1 -> backstack.removeLast()
            2 -> backstack.removeLast()
            3 -> backstack.push(TeamHome)
            4 -> backstack.removeLast()
            5 ->
                backstack.removeIf { it is TeamHome }
            6 -> backstack.removeLast()
            7 -> backstack.push(ProfileSetup)
            8 -> backstack.removeLast()
            9 -> backstack.removeLast()
            10 -> backstack.push(PlanSetup)
            11 -> backstack.removeLast()
            12 ->
                backstack.removeIf { it is PlanSetup }
            // Same push as kind 10, so two kinds lead to PlanSetup.
            13 -> backstack.push(PlanSetup)
            14 -> backstack.removeLast()
            15 ->
                backstack.removeIf { it is PlanSetup }
            16 -> backstack.push(NavigationHome)
            17 -> backstack.push(SettingsHome)
            18 -> backstack.push(ProgressHome)
            // Pops two entries in turn, so a stack of A, B, C ends as just A.
            19 -> {
                backstack.removeLast()
                backstack.removeLast()
            }
            20 -> backstack.push(PhotoViewExpandedPagerScreen.INSTANCE)
            21 -> backstack.removeLast()
            22 -> backstack.removeLast()
            23 -> backstack.push(HistoryWidgetScreen.INSTANCE)
            24 -> backstack.removeLast()
            25 -> backstack.push(AppStepsToImportScreen.INSTANCE)
            26 -> backstack.removeLast()
            27 -> backstack.push(UploadCSVScreen.INSTANCE)
            else -> backstack.removeLast()
        }
    }
}
