/*
 * Collects the plan view model's UI events into PlanFragmentCollector 11 for as long as it runs;
 * the fragment starts it as a coroutine block.
 */
package app.planner2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PlanStateCollector(private val fragment: PlanFragment) : suspend (CoroutineScope) -> Unit {

    /** The form PlanFragment launches as a coroutine block (the continuation is not kept). */
    constructor(fragment: PlanFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        collectState()
    }

    suspend fun collectState() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, cancelling
        // below that state and restarting on return. Reading viewLifecycleOwner throws if the
        // fragment view does not exist.
        fragment.planViewModel.uiEvents
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(
            PlanFragmentCollector(fragment, 11)
        )
    }
}
