package app.health

import androidx.health.connect.client.HealthConnectClient

/** Health Connect's settings screen, where the user grants the app's permissions. */
object HealthSettings {

    /** The intent action that opens Health Connect's settings. */
    @JvmStatic
    val settingsAction: String
        get() = HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS
}
