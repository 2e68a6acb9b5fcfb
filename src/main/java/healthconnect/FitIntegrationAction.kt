package healthconnect

import android.content.Intent
import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.GoogleFitIntegrationFragment

/**
 * Actions of the Health Connect integration screen, chosen by kind. Kind 1 retries after the
 * permissions were denied: it opens Health Connect's settings, where the user can grant them.
 */
class FitIntegrationAction(
    private val fragment: GoogleFitIntegrationFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> openHealthConnectSettings()
            else -> Log.d("FitIntegrationAction", "action $kind")
        }
    }

    private fun openHealthConnectSettings() {
        val intent = Intent(HEALTH_CONNECT_SETTINGS)
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            fragment.startActivity(intent)
        } else {
            fragment.showConnected(false)
        }
    }

    companion object {
        const val HEALTH_CONNECT_SETTINGS = "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"
    }
}
