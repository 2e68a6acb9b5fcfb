package permissions

/**
 * What a request for the notification (and exact-alarm) permission came to, as the screens that ask
 * for it react to it: granted, the exact-alarm setting still needed ([AlarmPermissionNeeded.action]
 * opens it), denied, denied for good (only the app's settings page can change it), a rationale to
 * show first ([ShowRationale.action] asks again after it), or nothing asked yet.
 */
sealed class PermissionResult

object Granted : PermissionResult()

class AlarmPermissionNeeded(val action: () -> Unit) : PermissionResult()

object Denied : PermissionResult()

object PermanentlyDenied : PermissionResult()

class ShowRationale(val action: () -> Unit) : PermissionResult()

object Idle : PermissionResult()
