/*
 * A lifecycle observer that, for kind 0, re-runs the permission check once when the owner resumes
 * after the settings were opened. It delivers the result to the callback from a coroutine launched
 * in the given scope.
 */
package app.ui.main

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.flags.PermissionRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LifecycleObserverAction(
    private val scope: CoroutineScope,
    private val state: MutableState<Boolean>,
    private val manager: PermissionRequester,
    private val callback: (Boolean) -> Unit,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Any kind other than 0 ignores every event.
        when (this.kind) {
            0 -> {
                // Back from the system settings: check the permissions again
                if (event == Lifecycle.Event.ON_RESUME && state.value) {
                    // The flag is cleared before launching, so a second resume does not start
                    // another check until the settings are opened again.
                    state.value = false
                    scope.launch { callback(manager.hasAllPermissions()) }
                }
            }
        }
    }
}
