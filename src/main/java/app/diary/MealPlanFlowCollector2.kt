/*
 * Collects the builder fragment's uiFlow only while its view lifecycle is at least STARTED,
 * handing each value to one DailyRecordSaver built with flag 2; run supplies the scope through
 * coroutineScope.
 */
package app.diary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import kotlinx.coroutines.CoroutineScope

class MealPlanFlowCollector2(
    private val fragment: MealPlanBuilderFragment,
) {
    /**
     * Suspends until collection ends; flowWithLifecycle stops collecting below STARTED and
     * restarts it when STARTED is reached again.
     */
    suspend fun collect(scope: CoroutineScope) {
        fragment.getViewModel().uiFlow
            .flowWithLifecycle(
                fragment.viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED,
            )
            .collect(DailyRecordSaver(scope = scope, fragment = fragment, flag = 2))
    }

    /** The collection as the builder screen launches it, in a scope of its own. */
    suspend fun run() = kotlinx.coroutines.coroutineScope { collect(this) }
}
