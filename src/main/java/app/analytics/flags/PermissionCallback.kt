package app.analytics.flags

/**
 * A screen's Health Connect permission request as the Compose states and dispatchers hold it:
 * [requestPermission] asks (StateActionLambda kind 11 calls it while the permission is not
 * granted), [onResult] hears whether it was granted (StateSetterCallback kind 0, ProgressActions),
 * and it is itself the result handler PermissionRequester.requestPermissions takes
 * (ClickActionRunner kind 20), where every status but [PermissionsGranted] counts as not granted.
 * No file implements it yet.
 */
interface PermissionCallback : (PermissionStatus) -> Unit {
    fun requestPermission()

    fun onResult(granted: Boolean)

    override fun invoke(status: PermissionStatus) = onResult(status == PermissionsGranted)
}
