package health

import healthconnect.HealthConnectManager

/**
 * The full permission request the app makes (ActionLambda kind 10 passes it to
 * HealthConnectManager.requestPermissions): every permission in HealthConnectManager.PERMISSIONS.
 */
object PermissionsRequest : Set<String> by HealthConnectManager.PERMISSIONS
