/*
 * Turns sheet actions into no-argument callbacks that act through the given coroutine scope, with
 * caseIndex deciding which coroutine launches or whether the callback is called directly. Three
 * constructors fix the index at 0, 1 or 2 by their parameter order alone. The fourth takes the
 * index as an argument, which is the only way to reach 3 and above. Several imported names are
 * aliases of the same classes, so many cases launch the same coroutine type. The file-level
 * suppression lets the file compile against members that would otherwise not be visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.material3.SheetValue as Colors
import androidx.compose.material3.SheetState as ListScrollState
import app.databasetab.SuspendingEffect as MealPlanBuilderViewModel
import app.databasetab.SuspendingEffect as ModalStateCoroutine
import app.actions2.PlanSyncCoroutine
import sheets.SheetCompletionHandler as PlanCompletionHandler
import app.actions2.PlanSyncCoroutine as PlanLoadCoroutine
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.AwaitAndRunCallback as ShowMainSheet
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.AwaitAndRunCallback as DelayedInvokeAction
import androidx.compose.runtime.MutableState as MutableState2
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.AwaitAndRunCallback as DelayedScrollThenInvoke
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.AwaitAndRunCallback as DelayedScrollThenInvokeCopy
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.AwaitAndRunAction
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.AwaitAndRunCallback
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.AwaitAndRunCallback as DelayedCallbackCoroutine
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.AwaitAndRunCallback as DelayedInvokeCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One callback class shared by several sheet actions; caseIndex selects the action.
class SheetDispatchLambda private constructor(
    private val caseIndex: Int,
    private val sheetState: ListScrollState,
    private val callback: () -> Unit,
    private val coroutineScope: CoroutineScope
) : () -> Unit {

    /**
     * Only parameter order tells these constructors apart: sheet state, then callback, then scope
     * selects case 2.
     */
    constructor(
        sheetState: ListScrollState,
        callback: () -> Unit,
        coroutineScope: CoroutineScope
    ) : this(2, sheetState, callback, coroutineScope)

    /**
     * Sheet state, then scope, then callback selects case 1.
     */
    constructor(
        sheetState: ListScrollState,
        coroutineScope: CoroutineScope,
        callback: () -> Unit
    ) : this(1, sheetState, callback, coroutineScope)

    /**
     * Uses caseIndex as given; 3 through 9 pick the launches below, and any other unmatched value
     * goes to the else branch.
     */
    constructor(
        coroutineScope: CoroutineScope,
        sheetState: ListScrollState,
        callback: () -> Unit,
        caseIndex: Int
    ) : this(caseIndex, sheetState, callback, coroutineScope)

    /**
     * Scope, then callback, then sheet state selects case 0.
     */
    constructor(
        coroutineScope: CoroutineScope,
        callback: () -> Unit,
        sheetState: ListScrollState
    ) : this(0, sheetState, callback, coroutineScope)

    override fun invoke() {
        when (caseIndex) {
            // launch returns without waiting, so the callback runs without waiting for the
            // coroutine to finish.
            0 -> {
                coroutineScope.launch(block = ModalStateCoroutine(sheetState))
                callback()
            }
            1 -> {
                // The sheet's own confirmValueChange is asked whether Hidden is allowed; if it
                // refuses, nothing runs, the callback included.
                val hidden = (sheetState.anchoredDraggableState.confirmValueChange as (Colors) -> Boolean)(Colors.Hidden)
                if (hidden) {
                    val job = coroutineScope.launch(block = MealPlanBuilderViewModel(sheetState))
                    // The callback goes to the completion handler instead of being called here, so
                    // it waits on the job finishing.
                    job.invokeOnCompletion(PlanCompletionHandler(sheetState, callback, 0))
                }
            }
            2 -> {
                // The sheet's current value: only Expanded (ordinal 1) calls the callback directly,
                // and every ordinal other than 1 or 2 launches the load.
                val ordinal = (sheetState.anchoredDraggableState.currentValue as Colors).ordinal
                when (ordinal) {
                    1 -> callback()
                    // PlanSyncCoroutine and its alias PlanLoadCoroutine are one class, so both of
                    // these branches launch the same coroutine type.
                    2 -> coroutineScope.launch(block = PlanSyncCoroutine(sheetState))
                    else -> coroutineScope.launch(block = PlanLoadCoroutine(sheetState))
                }
            }
            // Cases 3 to 8 and the else branch all launch AwaitAndRunCallback under different
            // aliases; only case 9 launches AwaitAndRunAction.
            3 -> coroutineScope.launch(block = DelayedScrollThenInvoke(sheetState, callback))
            4 -> coroutineScope.launch(block = DelayedScrollThenInvokeCopy(sheetState, callback))
            5 -> coroutineScope.launch(block = ShowMainSheet(sheetState, callback))
            6 -> coroutineScope.launch(block = DelayedInvokeCoroutine(sheetState, callback))
            7 -> coroutineScope.launch(block = DelayedCallbackCoroutine(sheetState, callback))
            8 -> coroutineScope.launch(block = AwaitAndRunCallback(sheetState, callback))
            9 -> coroutineScope.launch(block = AwaitAndRunAction(sheetState, callback))
            else -> coroutineScope.launch(block = DelayedInvokeAction(sheetState, callback))
        }
    }
}
