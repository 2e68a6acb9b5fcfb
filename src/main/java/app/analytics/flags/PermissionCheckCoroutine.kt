/*
 * Reports PermissionsGranted when the provider's granted permissions cover the required set;
 * otherwise it launches a request and leaves the result to the launcher's callback.
 */
package app.analytics.flags

suspend fun checkPermissions(
    permissionsProvider: i3.b_2,
    requiredPermissions: Set<String>,
    onResult: (PermissionStatus) -> Unit,
    requester: PermissionRequester
) {
    val granted = permissionsProvider.h().g()

    if (granted.containsAll(requiredPermissions)) {
        onResult(PermissionsGranted)
    } else {
        // onResult is not called on this path.
        requester.launcher.launcher?.a(requiredPermissions, null)
    }
}
