package app.session

import androidx.health.connect.client.HealthConnectClient
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import healthconnect.HealthConnectManager

/** What the running app holds for the session beside the user: its Health Connect client. */
object AppSession {
    /** The app's Health Connect manager while Health Connect is available on the device; null otherwise. */
    val healthDataClient: HealthConnectManager?
        get() = HealthConnectManager(DraletoApplication.getAppContext())
            .takeIf { it.sdkStatus() == HealthConnectClient.SDK_AVAILABLE }
}

