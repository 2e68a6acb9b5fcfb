/*
 * Builds a no-argument action whose behaviour depends on mode. Mode 0 is the one the secondary
 * constructor picks. It reads a HealthConnectManager out of state and checks the Health Connect
 * SDK status for the given provider package. If the SDK is available it launches the Health
 * Connect settings intent; for the two unavailable cases it shows a short toast. Any other mode
 * sets a Boolean state to false and starts OnBoardingActivity with extras marking a diet redo and
 * the start of a new phase.
 */
package app.calendar

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.health.connect.client.HealthConnectClient
import healthconnect.HealthConnectManager
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity

class LaunchAction(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val state: MutableState<*>,
    private val mode: Int,
) : () -> Unit {

    /**
     * Takes launcher before context and always selects mode 0.
     */
    constructor(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        state: MutableState<*>,
    ) : this(context, launcher, state, 0)

    override fun invoke() {
        when (mode) {
            0 -> {
                val intent = Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS)
                // In mode 0, state must hold a HealthConnectManager, or this cast throws; its
                // context, not the constructor's, is used for the status check.
                val manager = state.value as HealthConnectManager
                // 检查 Health Connect 是否可用
                val response = when (
                    HealthConnectClient.getSdkStatus(manager.context, "com.google.android.apps.healthdata")
                ) {
                    HealthConnectClient.SDK_UNAVAILABLE ->
                        Response.Error(Failure.HealthConnectSDKUnavailable())
                    HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED ->
                        Response.Error(Failure.HealthConnectSDKUnavailableProviderUpdateError())
                    // Only SDK_AVAILABLE leads to the settings screen; any status not matched
                    // above becomes UnknownError.
                    HealthConnectClient.SDK_AVAILABLE -> Response.Success(true)
                    else -> Response.Error(Failure.UnknownError())
                }
                when (response) {
                    is Response.Success<*> -> launcher.launch(intent, null)
                    is Response.Error -> {
                        val failure = response.failure
                        // UnknownError matches neither branch, so it produces no toast and no
                        // launch.
                        if (failure is Failure.HealthConnectSDKUnavailable) {
                            Toast.makeText(context, context.getString(2132019017), Toast.LENGTH_SHORT).show()
                        } else if (failure is Failure.HealthConnectSDKUnavailableProviderUpdateError) {
                            Toast.makeText(context, context.getString(2132019018), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            else -> {
                // The cast is unchecked, so in this mode state must really hold a Boolean; it is
                // cleared before the onboarding screen is launched.
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
                val intent = Intent(context, OnBoardingActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
                    putExtra("isRedoingDiet", true)
                    putExtra("ARGS_START_NEW_PHASE", true) // 标识开始新阶段
                }

                launcher.launch(intent, null)
            }
        }
    }
}
