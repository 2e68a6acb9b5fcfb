package app.analytics.flags

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionRequester internal constructor(
    private val context: Context,
    val launcher: LauncherHolder
) {
    /**
     * Held so the result coming back through the launcher can reach the caller of
     * requestPermissions.
     */
    var pendingCallback: ((PermissionStatus) -> Unit)? = null

    /** The pending callback, as the launcher's result handling (SwitchLambda kind 1) reaches it. */
    var callback: ((PermissionStatus) -> Unit)?
        get() = pendingCallback
        set(value) { pendingCallback = value }

    init {
        launcher.onResult = PermissionCallbacks(this, 1)
    }

    fun openAppSettings() {
        val settingsIntent = Intent(i3.a_2.b)
        // Required because context is not necessarily an Activity.
        settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(settingsIntent)
    }

    fun requestPermissions(
        permissions: Set<String>,
        onResult: (PermissionStatus) -> Unit
    ) {
        pendingCallback = onResult
        val provider = i3.b_2.a
        val status = i3.a_2.c(provider, context)
        // Status 1 and 2 are reported at once. Any other value goes on to check the granted
        // permissions.
        when (status) {
            1 -> {
                onResult(SdkUnavailable)
            }
            2 -> {
                onResult(SdkUpdateRequired)
            }
            else -> {
                val sourceProvider = i3.a_2.a(
                    provider,
                    context
                )
                // A new scope is made on each call. Work runs on the main dispatcher because
                // checkPermissions may launch the request UI.
                CoroutineScope(Dispatchers.Main).launch {
                    checkPermissions(
                        permissionsProvider = sourceProvider,
                        requiredPermissions = permissions,
                        onResult = onResult,
                        requester = this@PermissionRequester
                    )
                }
            }
        }
    }

    /**
     * Asks for every permission the app uses ([ClassNameSets.allClassNames]); [onResult] gets true
     * when all are granted.
     */
    fun requestPermissions(onResult: (Boolean) -> Unit) =
        requestPermissions(ClassNameSets.allClassNames) { status -> onResult(status == PermissionsGranted) }

    /**
     * True when Health Connect is available and has granted every permission the app uses
     * ([ClassNameSets.allClassNames]); the screens check again with it when they come back from the
     * system settings.
     */
    suspend fun hasAllPermissions(): Boolean {
        val provider = i3.b_2.a
        val status = i3.a_2.c(provider, context)
        // Status 1 (unavailable) and 2 (provider update required) have no permissions to read.
        if (status == 1 || status == 2) return false
        val granted = i3.a_2.a(provider, context).h().g()
        return granted.containsAll(ClassNameSets.allClassNames)
    }
}
