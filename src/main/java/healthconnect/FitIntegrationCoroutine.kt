/*
 * A suspend function object that, when launched in a scope, collects the shared menu view model's
 * loading flow into a collector bound to the fragment.
 */
package healthconnect

import app.observers.DispatchCollector
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment
import kotlinx.coroutines.CoroutineScope

class FitIntegrationCoroutine(
    private val fragment: GoogleFitIntegrationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the flow is active and returns only when the flow
        // completes or the scope is cancelled.
        fragment.menuSharedViewModel.loadingFlow.collect(
            DispatchCollector(fragment, 25))
    }
}
