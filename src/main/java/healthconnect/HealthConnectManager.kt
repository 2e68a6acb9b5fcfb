package healthconnect

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import app.analytics.flags.ClassNameSets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's access to Health Connect (the device's health data service): whether the provider is
 * installed, which of the app's permissions it has granted, and the permission request. Every call
 * goes to the real client library; where the provider is missing or the service fails, the result
 * says so ([NotInstalled], [UpdateRequired]) and the callers handle it (store listing, settings).
 */
class HealthConnectManager(val context: Context) {

    companion object {
        /** The package of the Health Connect provider (the store listing the callers open). */
        const val PROVIDER_PACKAGE_NAME = "com.google.android.apps.healthdata"

        /**
         * Every permission the app uses (app.analytics.flags.ClassNameSets.allClassNames). The screens
         * count a request as granted only when all of these are granted.
         */
        val PERMISSIONS: Set<String> = ClassNameSets.allClassNames
    }

    /**
     * The permission request registered by the screen that owns this manager ([registerLauncher]);
     * without one, missing permissions can only be granted in the system settings.
     */
    var permissionLauncher: ActivityResultLauncher<Set<String>>? = null

    /** The permissions of the request in flight, checked when its result comes back. */
    private var requestedPermissions: Set<String> = PERMISSIONS

    /** The caller of the request in flight, answered when the permission screen returns. */
    private var pendingCallback: ((HealthConnectPermissionResult) -> Any?)? = null

    /** The client, made on first use; only when the provider is available. */
    val client: HealthConnectClient by lazy { HealthConnectClient.getOrCreate(context, PROVIDER_PACKAGE_NAME) }

    /** Whether the user linked Health Connect in the app (the stored integration flag). */
    fun isHealthConnectIntegrated(): Boolean = app.data.preferences.AppPreferences(context).isHealthConnectIntegrated()

    /** HealthConnectClient.getSdkStatus for the provider (SDK_AVAILABLE, SDK_UNAVAILABLE, ...). */
    fun sdkStatus(): Int = HealthConnectClient.getSdkStatus(context, PROVIDER_PACKAGE_NAME)

    /**
     * Registers the Health Connect permission contract on [caller] (a fragment or activity before
     * it is created); the granted set that comes back answers the pending request.
     */
    fun registerLauncher(caller: ActivityResultCaller) {
        permissionLauncher = caller.registerForActivityResult(
            PermissionController.createRequestPermissionResultContract()
        ) { granted -> onPermissionsResult(granted) }
    }

    /** The result of the permission screen: Granted when every requested permission came back. */
    fun onPermissionsResult(granted: Set<String>) {
        val callback = pendingCallback
        pendingCallback = null
        callback?.invoke(if (granted.containsAll(requestedPermissions)) Granted else RationaleRequired)
    }

    /**
     * The permissions granted to the app, or an empty set when the provider is missing or the
     * service fails.
     */
    suspend fun grantedPermissions(): Set<String> {
        if (sdkStatus() != HealthConnectClient.SDK_AVAILABLE) return emptySet()
        return try {
            client.permissionController.getGrantedPermissions()
        } catch (exception: Exception) {
            exception.printStackTrace()
            emptySet()
        }
    }

    /** True when Health Connect is available and has granted every permission in [PERMISSIONS]. */
    suspend fun hasAllPermissions(): Boolean = grantedPermissions().containsAll(PERMISSIONS)

    /**
     * Where a request for [permissions] stands without asking: the provider's state first, then
     * Granted when all are granted, else RationaleRequired (the user must be asked or sent to the
     * settings).
     */
    suspend fun checkPermissions(permissions: Set<String>): HealthConnectPermissionResult =
        when (sdkStatus()) {
            HealthConnectClient.SDK_UNAVAILABLE -> NotInstalled
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> UpdateRequired
            else -> if (grantedPermissions().containsAll(permissions)) Granted else RationaleRequired
        }

    /**
     * Asks for [permissions]. A missing or outdated provider is answered at once; with everything
     * granted the answer is Granted; otherwise the registered permission screen is launched with the
     * permissions still missing and [onResult] is answered when it returns. Without a registered
     * launcher the answer is RationaleRequired, and the callers explain and open the settings.
     */
    fun requestPermissions(permissions: Set<String>, onResult: ((HealthConnectPermissionResult) -> Any?)?) {
        when (sdkStatus()) {
            HealthConnectClient.SDK_UNAVAILABLE -> {
                onResult?.invoke(NotInstalled)
                return
            }
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> {
                onResult?.invoke(UpdateRequired)
                return
            }
        }
        // A new scope each call, on the main thread: the answer may update the UI or launch the
        // permission screen.
        CoroutineScope(Dispatchers.Main).launch {
            val granted = grantedPermissions()
            if (granted.containsAll(permissions)) {
                onResult?.invoke(Granted)
                return@launch
            }
            val launcher = permissionLauncher
            if (launcher == null) {
                onResult?.invoke(RationaleRequired)
            } else {
                requestedPermissions = permissions - granted
                pendingCallback = onResult
                launcher.launch(permissions - granted)
            }
        }
    }
}
