/*
 * When invoked as a no-argument function, attaches a SyncAlertObserver to the configuration plan
 * view model's data under the fragment's lifecycle owner, passing along the same callback, sync
 * flag, context and params.
 */
package app.ui.compose2

import android.content.Context
import app.compose.util.AppUtils
import app.planner2.observeLiveData
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

class SyncStatusObserver(
    private val kind: Int,
    private val callback: ConfigurationActions,
    private val syncEnabled: MutableState<Boolean>,
    private val context: Context,
    private val params: ComposeParams,
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 creates alert observer kind 1; every other value, negatives included, creates
        // kind 0, so the kinds are swapped.
        when (kind) {
            0 ->
                params.configurationPlanViewModel?.data?.let {
                    AppUtils.observeLiveData(
                        it,
                        params.getFragmentLifecycleOwner(),
                        SyncAlertObserver(1, callback, syncEnabled, context, params),
                    )
                }

            else ->
                params.configurationPlanViewModel?.data?.let {
                    AppUtils.observeLiveData(
                        it,
                        params.getFragmentLifecycleOwner(),
                        SyncAlertObserver(0, callback, syncEnabled, context, params),
                    )
                }
        }
    }
}
