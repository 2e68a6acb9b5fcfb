package accountui

import android.content.Intent
import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity

/**
 * Actions of the main screen's dialogs, chosen by kind. Kind 0 answers the Health Connect denial
 * dialog's settings button: it opens Health Connect's settings when the device has them.
 */
class MenuSettingsAction(
    private val activity: MenuActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val intent = Intent("androidx.health.ACTION_HEALTH_CONNECT_SETTINGS")
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    Log.w("MenuActivity", "Health Connect settings not available")
                }
            }
            else -> Log.d("MenuSettingsAction", "action $kind")
        }
    }
}
