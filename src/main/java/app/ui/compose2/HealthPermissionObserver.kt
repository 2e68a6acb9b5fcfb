/*
 * Observes the Response emitted after enabling a Health Connect sync option, and flips the bound
 * switch state to true on success. getErrorMessage turns an error into a string that picks the
 * path: missing permissions relaunches the permission request, an unavailable or outdated SDK
 * shows a string resource through ViewUtils on the ComposeParams fragment, and any other error is
 * only printed. Variant 0 requests plannerClassNames and, on success, also stores the integration
 * flag and updates menuSharedViewModel before setting the switch. Variant 1 and every other
 * variant behave identically: they request mixedClassNames and only set the switch.
 */
package app.ui.compose2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import app.analytics.flags.ClassNameSets
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

// Handles the result of enabling a Health Connect sync option; on missing permissions it asks for them again.
class HealthPermissionObserver(val syncEnabledState: MutableState<Boolean>, val composeParams: ComposeParams, val context: Context, val permissionRequester: ActivityResultLauncher<Set<String>>, val variant: Int) : Observer<Response<*>> {

    /**
     * Takes the launcher before the context and always selects variant 0.
     */
    constructor(syncEnabledState: MutableState<Boolean>, composeParams: ComposeParams, permissionRequester: ActivityResultLauncher<Set<String>>, context: Context) : this(syncEnabledState, composeParams, context, permissionRequester, 0)

    override fun onChanged(resultState: Response<*>) {
        when (variant) {
            0 -> { when (resultState) {
                is Response.Error -> {
                when (getErrorMessage(resultState.failure)) {
                    "ERROR_NOT_HAVE_ENOUGH_PERMISSIONS" -> {
                        println(resultState.failure)
                        // Launches with null ActivityOptions; the permission result arrives at the
                        // callback that registered this launcher, not at this observer.
                        permissionRequester.launch(ClassNameSets.plannerClassNames, null as ActivityOptionsCompat?)
                    }
                    "ERROR_SDK_UNAVAILABLE" -> {
                        val fragment = composeParams.fragment
                        val strSdkUnavailable = context.getString(R.string.health_connect_unavailable)
                        // The !! throws when ComposeParams has no fragment, so the message needs
                        // an attached fragment.
                        ViewUtils.showMessage(fragment!!, strSdkUnavailable)
                    }
                    "ERROR_SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED" -> {
                        val fragment2 = composeParams.fragment
                        val strUpdateRequired = context.getString(R.string.health_connect_update_required)
                        ViewUtils.showMessage(fragment2!!, strUpdateRequired)
                    }
                    else -> { println(resultState.failure)
                    }
                }
                }
                is Response.Success<*> -> {
                // When sharedPreferencesDraleto is null, persistence is skipped, but the view model
                // and the switch are still updated.
                composeParams.sharedPreferencesDraleto?.setHealthConnectIntegrationState(true)
                // Runs after the preference write and before the switch update, so if
                // menuSharedViewModel is null the flag may already be saved while the !! throw
                // leaves the switch unchanged.
                composeParams.menuSharedViewModel!!.updateIntegration("healthConnect")
                syncEnabledState.value = true
                }
            }
            }
            1 -> { when (resultState) {
                is Response.Error -> {
                when (getErrorMessage(resultState.failure)) {
                    "ERROR_NOT_HAVE_ENOUGH_PERMISSIONS" -> {
                        println(resultState.failure)
                        // Variant 1 requests mixedClassNames, unlike variant 0.
                        permissionRequester.launch(ClassNameSets.mixedClassNames, null as ActivityOptionsCompat?)
                    }
                    "ERROR_SDK_UNAVAILABLE" -> {
                        val fragment3 = composeParams.fragment
                        val strSdkUnavailable2 = context.getString(R.string.health_connect_unavailable)
                        ViewUtils.showMessage(fragment3!!, strSdkUnavailable2)
                    }
                    "ERROR_SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED" -> {
                        val fragment4 = composeParams.fragment
                        val strUpdateRequired2 = context.getString(R.string.health_connect_update_required)
                        ViewUtils.showMessage(fragment4!!, strUpdateRequired2)
                    }
                    else -> { println(resultState.failure)
                    }
                }
                }
                is Response.Success<*> -> {
                // Variant 1 only updates the switch; it writes no preference and does not notify
                // menuSharedViewModel.
                syncEnabledState.value = true
                }
            }
            }
            else -> { when (resultState) {
                is Response.Error -> {
                // The same handling as variant 1.
                when (getErrorMessage(resultState.failure)) {
                    "ERROR_NOT_HAVE_ENOUGH_PERMISSIONS" -> {
                        println(resultState.failure)
                        permissionRequester.launch(ClassNameSets.mixedClassNames, null as ActivityOptionsCompat?)
                    }
                    "ERROR_SDK_UNAVAILABLE" -> {
                        val fragment5 = composeParams.fragment
                        val strSdkUnavailable3 = context.getString(R.string.health_connect_unavailable)
                        ViewUtils.showMessage(fragment5!!, strSdkUnavailable3)
                    }
                    "ERROR_SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED" -> {
                        val fragment6 = composeParams.fragment
                        val strUpdateRequired3 = context.getString(R.string.health_connect_update_required)
                        ViewUtils.showMessage(fragment6!!, strUpdateRequired3)
                    }
                    else -> { println(resultState.failure)
                    }
                }
                }
                is Response.Success<*> -> {
                syncEnabledState.value = true
                }
            }
            }
        }
    }
}
