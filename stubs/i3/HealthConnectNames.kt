// Stands in for the names the minifier left for Health Connect's client (package i3), for the files
// that still use them: a_2 is HealthConnectClient's companion (settings action, SDK status, getOrCreate),
// b_2 a HealthConnectClient as those files hold it (h() its PermissionController, whose g() is
// getGrantedPermissions()). Each member hands on to the real androidx.health.connect.client.
package i3

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController

/** HealthConnectClient.Companion, with its members under the minified names (provider first). */
object a_2 {
    /** HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS */
    @JvmField
    val b: String = HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS

    /** HealthConnectClient.getSdkStatus(context, providerPackageName) */
    @JvmStatic
    fun c(providerPackageName: String, context: Context): Int =
        HealthConnectClient.getSdkStatus(context, providerPackageName)

    /** HealthConnectClient.getOrCreate(context, providerPackageName) */
    @JvmStatic
    fun a(providerPackageName: String, context: Context): b_2 =
        b_2(HealthConnectClient.getOrCreate(context, providerPackageName))
}

/** A HealthConnectClient. */
class b_2(@JvmField val client: HealthConnectClient) {
    /** HealthConnectClient.permissionController */
    fun h(): Permissions = Permissions(client.permissionController)

    /** PermissionController, as the minified code calls it. */
    class Permissions(@JvmField val controller: PermissionController) {
        /** PermissionController.getGrantedPermissions() */
        suspend fun g(): Set<String> = controller.getGrantedPermissions()
    }

    companion object {
        /**
         * HealthConnectClient.DEFAULT_PROVIDER_PACKAGE_NAME (internal to the library): the package of
         * the Health Connect provider app.
         */
        @JvmField
        val a: String = "com.google.android.apps.healthdata"
    }
}
