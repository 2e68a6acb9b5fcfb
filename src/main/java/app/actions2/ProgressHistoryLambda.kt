/*
 * Builds one-argument callbacks for a progress screen in two forms chosen by constructor. Kind 0
 * fills a semantics property receiver with dismiss, expand or collapse actions for a bottom panel.
 * Kind 1 fills a lazy list with one item per history entry and then a trailing item. Both
 * constructors store their inputs in the same untyped first to fourth fields, and invoke casts
 * them back for the kind in use and returns Unit.
 */
package app.actions2

import android.content.Context
import app.callbacks.CallbackLambda
import app.lambdas.ComposableLambda
import app.lazylist.ListBuilder
import app.progress.ProgressTrackerViewModel
import app.semantics.ActionKeys
import app.semantics.LabeledAction
import app.semantics.PropertyKeys
import app.semantics.PropertyReceiver
import app.sheet.SheetLambda
import androidx.compose.runtime.MutableState as MutableState2
import kotlinx.coroutines.CoroutineScope
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressLambdaHolder
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenHistoryHelperData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState

class ProgressHistoryLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val firstText: String?,
    val fourth: Any?,
    val secondText: String?,
    val flag: Boolean
) : (Any?) -> Any? {

    /**
     * Kind 1: the history map, view model, context and extra UI state fill first to fourth in that
     * order, and the two texts and the flag are passed on to every history item.
     */
    constructor(
        historyData: Map<*, *>,
        viewModel: ProgressTrackerViewModel,
        context: Context,
        firstText: String?,
        state: ProgressTrackerExtraUiState,
        secondText: String?,
        flag: Boolean
    ) : this(1, historyData, viewModel, context, firstText, state, secondText, flag)

    /**
     * Kind 0: the fields are filled out of parameter order, with the sheet state in first, the
     * collapse label in second, onDismiss in third and the scope in fourth; firstText labels
     * dismiss and secondText labels expand.
     */
    constructor(
        flag: Boolean,
        sheetState: BottomPanelState,
        firstText: String?,
        secondText: String?,
        collapseLabel: String?,
        onDismiss: () -> Any?,
        scope: CoroutineScope
    ) : this(0, sheetState, collapseLabel, onDismiss, firstText, scope, secondText, flag)

    override operator fun invoke(p1: Any?): Any? {
        val result = Unit
        val second = this.second
        val fourth = this.fourth
        val third = this.third
        val first = this.first
        when (kind) {
            0 -> {
                // Adds the sheet's accessibility actions: dismiss, then expand or collapse.
                val receiver = p1 as PropertyReceiver
                // With flag false the receiver is left untouched and only Unit is returned.
                if (flag) {
                    val onDismiss = third as () -> Any?
                    val dismissAction = CallbackLambda(15, onDismiss)
                    val propertyKeys = PropertyKeys.all
                    val dismissKey = ActionKeys.dismiss
                    val dismissLabel = firstText
                    receiver.set(dismissKey, LabeledAction(dismissLabel, dismissAction))
                    val sheetState = first as BottomPanelState
                    // The panel position is read when invoke runs, so the action offered follows
                    // the sheet position at that moment.
                    val value = (sheetState.draggable.valueState as MutableState2).value as PanelPosition
                    val partiallyExpanded = PanelPosition.PartiallyExpanded
                    val scope = fourth as CoroutineScope
                    // Expand is offered only from PartiallyExpanded. From any other position,
                    // collapse is offered only if PartiallyExpanded is one of the anchors, so a
                    // sheet without that anchor gets dismiss alone.
                    if (value == partiallyExpanded) {
                        val expandAction = SheetLambda(sheetState, scope, sheetState, 18)
                        val expandKey = ActionKeys.expand
                        val expandLabel = secondText
                        receiver.set(expandKey, LabeledAction(expandLabel, expandAction))
                    } else if ((sheetState.draggable.anchors().positions as Map<*, *>).containsKey(partiallyExpanded)) {
                        val collapseAction = SheetActionLambda(sheetState, scope, 0)
                        val collapseKey = ActionKeys.collapse
                        val collapseLabel = second as String?
                        receiver.set(collapseKey, LabeledAction(collapseLabel, collapseAction))
                    }
                }
                return result
            }
            else -> {
                val listScope = p1 as ListBuilder
                val map = first as Map<*, *>
                val context = third as Context
                val state = fourth as ProgressTrackerExtraUiState
                // Items follow the map's iteration order and each String key becomes the item key;
                // an empty map yields only the trailing item.
                for (entry in map.entries) {
                    val key = entry.key as String
                    val value = entry.value as FullScreenHistoryHelperData
                    val viewModel = second as ProgressTrackerViewModel
                    val itemContent = HistoryItemLambda(viewModel, value, context, firstText, state, secondText, flag)
                    ListBuilder.addItem(listScope, key, ComposableLambda(83942607, itemContent, true), 2)
                }
                // It is added after the loop with a null key, so it always sits after every
                // history entry.
                ListBuilder.addItem(listScope, null, ProgressLambdaHolder.lastItemContent, 3)
                return result
            }
        }
    }
}
