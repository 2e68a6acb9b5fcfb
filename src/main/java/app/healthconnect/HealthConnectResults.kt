package app.healthconnect

/*
 * The answers of a Health Connect permission request under the names the import screens use
 * (app/priveria/ui/MultiLambda.kt); they are the results HealthConnectManager gives
 * (healthconnect/HealthConnectPermissionResult.kt).
 */

/** What a Health Connect permission request ends in. */
typealias HealthConnectPermissionResult = healthconnect.HealthConnectPermissionResult

/** Every permission asked for is granted. */
typealias PermissionGranted = healthconnect.Granted

/** Some permission is still missing: the user is told why. */
typealias PermissionRationaleRequired = healthconnect.RationaleRequired

/** The Health Connect provider is not on this device. */
typealias HealthConnectUnavailable = healthconnect.NotInstalled

/** The provider must be updated first. */
typealias HealthConnectOutdated = healthconnect.UpdateRequired
