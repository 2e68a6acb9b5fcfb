package Ef

import app.ui.callbacks.LogEventsCollector
import app.ui.callbacks.LogItemDelayedAction
import app.ui.callbacks.LogItemSheetCollectJob
import app.ui.callbacks.LogItemSheetSecondCollectJob
import app.ui.callbacks.LogItemShowDelayed
import app.ui.callbacks.LogItemsFlowCollector
import app.ui.callbacks.SharedEventsCollector
import app.ui.callbacks.SheetLifecycleFlowCollector
import app.ui.callbacks.TallariaEventsCollector
import app.ui.callbacks.TallariaStateCollector
import app.ui.callbacks.TallariaUpdatesCollector
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.asFlow

/**
 * The coroutine blocks LogItemBottomSheet launches (wl.D_2.B(scope, context, block, mask)), under the
 * names the minifier left. Each is the compiled form of a suspend lambda, a
 * Function2(CoroutineScope, Continuation): invoking it starts [body] in that continuation. completion
 * is the constructor argument of the compiled form (always null where the sheet builds them).
 */
abstract class SheetCoroutine(
    protected val sheet: LogItemBottomSheet,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    protected abstract suspend fun body(scope: CoroutineScope)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { body(this) }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}

/** launchInitialLoad: the Tallaria view model's first load of the day's logs. */
class B_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) = sheet.tallariaViewModel.initialLoad()
}

// setupObservers: one block per flow of the sheet's view models; each collects for as long as the
// sheet's lifecycle scope lives.

class W_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) = TallariaStateCollector(sheet).observe()
}

class Y_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) {
        LogItemSheetCollectJob(sheet).collect()
    }
}

class a0_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) {
        LogItemSheetSecondCollectJob(sheet).collect()
    }
}

class c0_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) = TallariaEventsCollector(sheet).observe()
}

class e0_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) = LogItemsFlowCollector(sheet).observe()
}

class g0_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) = SheetLifecycleFlowCollector(sheet).observe()
}

class i0_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) = LogEventsCollector(sheet).observe()
}

class H_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) = TallariaUpdatesCollector(sheet).observe()
}

class J_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) = SharedEventsCollector(sheet).observe()
}

/** The add (action) button shows while the log view model asks for it. */
class L(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) =
        sheet.logViewModel.isAddButtonShown.asFlow().collect { shown ->
            ViewUtils.setVisible(sheet.binding.actionButton, shown)
        }
}

/** The tab bar shows while the log view model asks for the bottom bar. */
class N_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) =
        sheet.logViewModel.isBottomBarVisible.asFlow().collect { visible ->
            ViewUtils.setVisible(sheet.binding.tabBar, visible)
        }
}

/** While building a recipe, the secondary button shows once items are waiting to be added. */
class P_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) =
        sheet.logViewModel.pendingSelection.asFlow().collect { pending ->
            if (sheet.isCreateRecipe) {
                (sheet.binding.secondaryButton as android.widget.Button).text = sheet.getString(com.dalrivo.technologies.Draleto.R.string.add)
                ViewUtils.setVisible(sheet.binding.secondaryButton, pending)
            }
        }
}

/** The results screen of the Tallaria flow marks the sheet as showing results (back handling). */
class S_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) =
        sheet.tallariaViewModel.showingResults.asFlow().collect { showing ->
            sheet.setShowingTallariaResults(showing)
        }
}

/** The tabs can't be switched while an input is being turned into foods. */
class U_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) =
        sheet.tallariaViewModel.isLoading.asFlow().collect { loading ->
            sheet.binding.tabBar.isEnabled = !loading
        }
}

/** The Tallaria flow's navigation: text and voice inputs open their tabs. */
class V_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) =
        sheet.tallariaViewModel.destination.asFlow().collect { destination ->
            when (destination) {
                navigation.SenkuDestination.TALLARIA_LOG_TEXT -> sheet.activateTallariaTab()
                navigation.SenkuDestination.TALLARIA_LOG_VOICE -> sheet.activateVoiceTab()
                else -> Unit
            }
        }
}

/** setupViews, with a view asked for (OPEN_SPECIFIC_VIEW): once settled, the sheet hands it on as its pending action. */
class j0_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) {
        app.ui.callbacks.LogItemDelayedLoader(sheet).invoke(scope)
    }
}

/** setupViews: after 800 ms the sheet marks a refresh as pending. */
class k0_2(sheet: LogItemBottomSheet, completion: Continuation<*>?) : SheetCoroutine(sheet, completion) {
    override suspend fun body(scope: CoroutineScope) {
        LogItemShowDelayed(sheet).invoke(scope)
    }
}
