/*
 * Handles a callback result for the progress screen in one of two ways, chosen by mode. In mode 0
 * the result is a Response. On success it reloads the daily metric for the registration date
 * through the view model held in viewModelRef, then clears showNewPhaseState in coroutineScope2.
 * On error it opens the Health Connect settings screen through launcher on the main dispatcher.
 * Any other mode treats the result as an ActivityResult. On RESULT_OK it asks the view model to
 * load health data with a new mode-0 handler, so the settings round trip ends in the same success
 * or error path.
 */
package app.calendar

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.health.connect.client.HealthConnectClient
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityResultHandler(
    private val viewModelRef: Ref.ObjectRef<ProgressTrackerViewModel?>,
    private val registrationWeight: WeightImmutable?,
    private val registrationDate: String,
    private val coroutineScope2: CoroutineScope,
    private val coroutineScope: CoroutineScope,
    private val showNewPhaseState: MutableState<Boolean>,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 must receive a Response, or this cast throws ClassCastException.
                when (val response = result as Response<*>) {
                    is Response.Success<*> -> {
                        val viewModel = viewModelRef.element
                        // Both registrationWeight and the view model element must be non-null
                        // here; either being null throws NullPointerException before anything
                        // loads.
                        val weight = registrationWeight!!
                        viewModel!!.loadDailyMetric(registrationDate, weight.fetchRealRegistrationDate())
                        coroutineScope2.launch {
                            showNewPhaseState.value = false
                        }
                    }

                    is Response.Error -> {
                        coroutineScope.launch(Dispatchers.Main) {
                            launcher.launch(Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS))
                        }
                    }
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                // A cancelled or failed settings screen leaves the data and the new-phase state
                // untouched.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // 重新加载数据
                    viewModelRef.element?.loadHealthData(
                        ActivityResultHandler(
                            viewModelRef = viewModelRef,
                            registrationWeight = registrationWeight,
                            registrationDate = registrationDate,
                            coroutineScope2 = coroutineScope2,
                            coroutineScope = coroutineScope,
                            showNewPhaseState = showNewPhaseState,
                            launcher = launcher,
                            mode = 0,
                        )
                    )
                }
            }
        }
    }
}
