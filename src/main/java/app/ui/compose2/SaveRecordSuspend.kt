package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable
import app.progress.goal.WeightGoalProgressUia
import app.progress.ui.GoalProgressCard
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * One goal period row of the weight screen's list in its compiled form (HealthSyncLambda kind 6,
 * [kind] 2): GoalProgressCard for the period at the row's index in [goals], with the diet of the user
 * in [displayState] (phase, initial and target weight, units) and the user's latest weight; a tap
 * hands the period to [onItemSelected]. [uiState] is the list's state the rows come from.
 */
class SaveRecordSuspend(
    private val goals: List<*>,
    private val displayState: MutableState<Any?>,
    private val uiState: MutableState<Any?>?,
    private val onItemSelected: (Any?) -> Any?,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            val user = displayState.value as User?
            val initialWeight = user?.diet?.initialWeight ?: 1.0
            Column(Modifier.fillMaxWidth()) {
                GoalProgressCard(
                    phase = user?.diet?.goal,
                    initialWeight = initialWeight,
                    currentWeight = user?.lastWeight?.value ?: initialWeight,
                    targetWeight = user?.diet?.targetWeight ?: 1.0,
                    isImperial = user?.preferences?.metricPreferences?.isImperialMassVolume() == true,
                    dateRange = goals[index] as WeightGoalProgressUia?,
                    onSelect = { onItemSelected(it) },
                )
            }
        }
    }
}
