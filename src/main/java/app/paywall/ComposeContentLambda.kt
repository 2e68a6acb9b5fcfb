package app.paywall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.compiled.runComposable
import app.progress.ui.HistoryPlaceholder

/**
 * The header row of the weight screen's list in its compiled form (HealthSyncLambda kind 6): the
 * current-weight title with its add icon ([onSecondAction]) and the weekly-history pill
 * ([onFirstAction]), as WeightScreen's first item. [displayState] (the user) and [inputState] are
 * captured with it; the row itself reads neither.
 */
class ComposeContentLambda(
    private val displayState: MutableState<Any?>,
    private val onFirstAction: () -> Any?,
    private val onSecondAction: () -> Any?,
    private val inputState: MutableState<Any?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            HistoryPlaceholder(onItemClick = { onFirstAction() }, onAddClick = { onSecondAction() })
        }
    }
}
