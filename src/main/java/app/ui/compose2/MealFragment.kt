package app.ui.compose2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.compiled.runComposable
import app.progress.goal.GoalSelectorState
import app.progress.ui.addStateItems

/**
 * The weight screen's empty state in its compiled form (HealthSyncLambda kind 6, [kind] 7): the
 * goal list of [uiState] given to addStateItems, which shows EmptyWeightState for an empty list.
 */
class MealFragment(
    private val uiState: MutableState<*>?,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            with(scope) { addStateItems(goalSelectorState = uiState?.value as GoalSelectorState?) }
        }
    }
}
