package familysheets

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.navigation.UiHelpers
import app.priveria.ui.PriveRiaMethod
import kotlinx.coroutines.CoroutineScope
import priveria.PriveRiaController
import kotlin.coroutines.Continuation

// The blocks of UiHelpers' family-plan sheet and screens (PriveRiaErrorBanner, PriveRiaMembersList,
// PriveRiaInfoScreen, PriveRiaLeaveScreen, PriveRiaRemoveScreen).

/** A button or the dismissal of the family-plan sheet: the controller's action [kind] (see PriveRiaController.onAction). */
class FamilyActionLambda(private val controller: PriveRiaController?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        controller?.onAction(kind)
    }
}

/** Restarts PriveRiaInfoScreen (kind 0), PriveRiaRemoveScreen (1) or PriveRiaLeaveScreen (2). */
class FamilyScreenRestart(
    private val controller: PriveRiaController?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = T0.t_2.K(changed or 1)
        when (kind) {
            0 -> UiHelpers.PriveRiaInfoScreen(controller, composer, flags)
            1 -> UiHelpers.PriveRiaRemoveScreen(controller, composer, flags)
            else -> UiHelpers.PriveRiaLeaveScreen(controller, composer, flags)
        }
    }
}

/** Restarts PriveRiaErrorBanner (kind 0) or PriveRiaMembersList (1), with its dismiss or join callback. */
class FamilySheetRestart(
    private val controller: PriveRiaController?,
    private val callback: Function0<Any?>?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = T0.t_2.K(changed or 1)
        when (kind) {
            0 -> UiHelpers.PriveRiaErrorBanner(controller, callback, composer, flags)
            else -> UiHelpers.PriveRiaMembersList(controller, callback, composer, flags)
        }
    }
}

/**
 * The family-plan sheet's effect, run for each new step: the sheet opens for a step it shows (every
 * step but joining as a member and the generic error, which the screen shows itself) and closes
 * when there is none.
 */
class FamilySheetEffect(
    private val sheetState: SheetState,
    private val dialogState: State<Any?>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val step = dialogState?.value as PriveRiaMethod?
        if (step != null && step != PriveRiaMethod.FAMILY_PLAN_JOIN_MEMBER && step != PriveRiaMethod.FAMILY_PLAN_GENERIC_ERROR) {
            sheetState.show()
        } else if (sheetState.isVisible) {
            sheetState.hide()
        }
    }
}
