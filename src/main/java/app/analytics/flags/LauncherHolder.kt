package app.analytics.flags

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.health.connect.client.PermissionController

/**
 * The Health Connect permission request of a screen: [caller] (the fragment or activity, before it is
 * created) registers the permission contract; its result, the granted permissions, is handed on to
 * [onResult] (SwitchLambda kind 0), which PermissionRequester sets to its own result handling.
 */
class LauncherHolder(caller: ActivityResultCaller) {
    /**
     * Called with the set of granted permissions each time a request returns (a SwitchLambda, which
     * implements the Java form of Function1).
     */
    var onResult: kotlin.jvm.functions.Function1<Any?, Any?>? = null

    /** The registered request; checkPermissions launches it with the permissions still missing. */
    var launcher: Launcher? = Launcher(
        caller.registerForActivityResult(
            PermissionController.createRequestPermissionResultContract()
        ) { granted -> SwitchLambda(this, 0).invoke(granted) }
    )

    /** The registered ActivityResultLauncher, launched as the minified code calls it. */
    class Launcher(@JvmField val launcher: ActivityResultLauncher<Set<String>>) {
        /** ActivityResultLauncher.launch(input, options) */
        fun a(input: Set<String>, options: ActivityOptionsCompat?) = launcher.launch(input, options)
    }
}

/** SwitchLambda kind 0 reads the holder under this name. */
typealias ManagedLauncher = LauncherHolder

/** The result handling PermissionRequester gives its launcher: SwitchLambda kind 1 over the requester. */
typealias PermissionCallbacks = SwitchLambda

/** What a Health Connect permission request ends in. */
sealed interface PermissionStatus

/** Every permission asked for is granted. */
object PermissionsGranted : PermissionStatus

/** The request came back with no permission granted. */
object PermissionsDenied : PermissionStatus

/** Health Connect is not on this device (SDK_UNAVAILABLE). */
object SdkUnavailable : PermissionStatus

/** The Health Connect provider must be updated first (SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED). */
object SdkUpdateRequired : PermissionStatus
