package app.login.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity

/**
 * Starting the app over from its launcher after a server or session error on the login screens.
 * One shared instance (INSTANCE), as the login handlers reach it.
 */
class TelemetryAdapter_refactor private constructor() {

    companion object {
        @JvmField
        val INSTANCE = TelemetryAdapter_refactor()
    }

    /**
     * Opens the launcher (SplashActivity), which routes the user again; with clearTask it becomes
     * the root of a new task and activity is finished, so Back cannot return to the failed screen.
     * A failure to start it is logged, not thrown.
     */
    fun launchDefaultSafe(activity: Activity, clearTask: Boolean) {
        try {
            val intent = Intent(activity, SplashActivity::class.java)
            if (clearTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            activity.startActivity(intent)
            if (clearTask) activity.finish()
        } catch (e: Exception) {
            Log.e("TelemetryAdapter", "launcher could not be started", e)
        }
    }
}
