package app.ui.compose2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.compiled.runComposable
import app.progress.ProgressActions
import app.progress.ProgressTrackerViewModel
import app.progress.ui.WeightItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable

/**
 * The weight screen's goal item in its compiled form (HealthSyncLambda kind 6, [kind] 5): WeightItem
 * with the user of [displayState] and the latest weight of [lastWeight]. Its update link opens the
 * goal selector of the tracker view model boxed in [weightRef] (ProgressActions 12, the link beside
 * the title); with no view model yet the tap does nothing.
 */
class DailyRecordSaver(
    private val displayState: MutableState<Any?>,
    private val lastWeight: MutableState<Any?>,
    private val weightRef: kotlin.jvm.internal.A_2,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            WeightItem(
                user = displayState.value as User?,
                current = lastWeight.value as WeightImmutable?,
                onAddClick = { (weightRef.d as ProgressTrackerViewModel?)?.let { ProgressActions(it, 12).invoke() } },
            )
        }
    }
}
