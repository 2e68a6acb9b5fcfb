package healthconnectui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import healthconnect.HealthConnectManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Watches the screen's lifecycle while the user is sent to the Health Connect settings: on the first
 * resume after [hasNavigatedToSettings] was set, the permissions are checked again and the result
 * (a healthconnect.HealthConnectPermissionResult) goes to [onPermissionResult].
 */
class SettingsReturnObserver(
    private val scope: CoroutineScope,
    private val hasNavigatedToSettings: MutableState<*>,
    private val manager: HealthConnectManager,
    private val onPermissionResult: (Any?) -> Any?,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only kind 0 reacts; other kinds ignore every event.
        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_RESUME && hasNavigatedToSettings.value == true) {
                    // Cleared first, so repeated resumes after one settings visit check only once.
                    @Suppress("UNCHECKED_CAST")
                    (hasNavigatedToSettings as MutableState<Boolean>).value = false
                    scope.launch {
                        onPermissionResult(manager.checkPermissions(HealthConnectManager.PERMISSIONS))
                    }
                }
            }
        }
    }
}
