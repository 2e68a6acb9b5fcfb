package app.ui.main

import androidx.compose.runtime.MutableState
import app.analytics.flags.PermissionRequester

// Kind 0 remembers that the settings were opened; any other kind closes the dialog after opening them.
internal class PermissionFlagAction(
    private val healthConnectManager: PermissionRequester,
    private val delegateState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            // The flag is set before settings open, so the resume observer finds it true on
            // return.
            0 -> {
                delegateState.value = true
                healthConnectManager.openAppSettings()
            }
            else -> {
                // This kind clears the flag only after the settings were requested.
                healthConnectManager.openAppSettings()
                delegateState.value = false
            }
        }
    }
}
