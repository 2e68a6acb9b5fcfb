/*
 * Handles Health Connect results for the water dialog state of a ProgressTrackerViewModel, in one
 * of two ways chosen by mode. Mode 0 takes a Response. On success it reloads the daily metric for
 * label when the dialog state holds a weight. On error it opens HealthConnectActivity if a config
 * is present and the session client lacks permissions; otherwise it opens the Health Connect
 * settings on the main dispatcher. Any other mode takes a Boolean grant flag. A denial resets the
 * dialog's weight text. A grant loads health data with a new mode-0 handler, so the outcome
 * returns to the path above.
 */
package app.calendar

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.ui.text.TextRange
import androidx.health.connect.client.HealthConnectClient
import app.health.HealthConnectConfig
import app.progress.ProgressTrackerViewModel
import app.session.AppSession
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResponseHandler(
    private val viewModelRef: Ref.ObjectRef<ProgressTrackerViewModel?>,
    private val label: String,
    private val healthConnectRef: Ref.ObjectRef<HealthConnectConfig?>,
    private val context: Context,
    private val launchHealthConnect: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val coroutineScope: CoroutineScope,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 must receive a Response, or this cast throws ClassCastException.
                when (val response = result as Response<*>) {
                    is Response.Success<*> -> {
                        // Needs both the view model and its weight to be non-null. Nothing is
                        // loaded otherwise.
                        val viewModel = viewModelRef.element
                        val weight = viewModel?.waterDialogState?.value?.weight
                        if (viewModel != null && weight != null) {
                            viewModel.loadDailyMetric(label, weight.fetchRealRegistrationDate())
                        }
                    }

                    is Response.Error -> {
                        // The code falls through to the settings screen when there is no config,
                        // no session client, or the client already has its permissions.
                        if (healthConnectRef.element != null) {
                            val client = AppSession.healthDataClient
                            // 尚未授权时打开 HealthConnectActivity
                            if (client != null && !client.hasPermissions()) {
                                launchHealthConnect.launch(Intent(context, HealthConnectActivity::class.java), null)
                                // Returning here skips the settings launch below, so only one
                                // screen opens.
                                return
                            }
                        }
                        coroutineScope.launch(Dispatchers.Main) {
                            launcher.launch(Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS))
                        }
                    }
                }
            }

            else -> {
                // Any mode other than 0 must receive a Boolean, or this cast throws.
                val granted = result as Boolean
                if (!granted) {
                    val viewModel = viewModelRef.element
                    if (viewModel != null) {
                        val value = viewModel.waterDialogState.value
                        // The weight text becomes a placeholder such as "-- kg" for a label of kg.
                        // The cursor moves to the start, and the error and loading flags are
                        // cleared.
                        viewModel.setWaterDialogState(
                            value.copy(
                                weightText = "-- $label",
                                weightSelection = TextRange(0, 0),
                                showError = false,
                                isLoading = false,
                            )
                        )
                    }
                } else {
                    // A null view model means nothing is loaded and no handler runs.
                    viewModelRef.element?.loadHealthData(
                        ResponseHandler(
                            viewModelRef,
                            label,
                            healthConnectRef,
                            context,
                            launchHealthConnect,
                            coroutineScope,
                            launcher,
                            0,
                        )
                    )
                }
            }
        }
    }
}
