package healthconnect

/** What a Health Connect permission request of [HealthConnectManager] ends in. */
sealed interface HealthConnectPermissionResult

/** Every permission asked for is granted. */
object Granted : HealthConnectPermissionResult

/** Some permission is still missing: the user is told why and sent to the settings. */
object RationaleRequired : HealthConnectPermissionResult

/** The Health Connect provider is not on this device (SDK_UNAVAILABLE). */
object NotInstalled : HealthConnectPermissionResult

/** The provider must be updated first (SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED). */
object UpdateRequired : HealthConnectPermissionResult
