package accountui

import android.util.Log
import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity

/**
 * Observers the main screen sets, chosen by kind. Kind 7 takes the Health Connect permission status
 * read after a grant: the integration is stored as on when every exercise permission is granted.
 */
class MenuStatusObserver(
    private val activity: MenuActivity,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            7 -> {
                val granted = value as Boolean
                activity.sharedPreferences.setHealthConnectIntegrationState(granted)
                Log.d("MenuActivity", "health connect permissions granted: $granted")
            }
            else -> Log.d("MenuStatusObserver", "status $kind: $value")
        }
    }
}
