package app.sync

import android.os.Process
import android.util.Log
import kotlin.system.exitProcess

/**
 * Ends the app's process right after a screen started the splash screen in a fresh task (after a
 * purchase, a restore or a changed account), so the app comes back from the start with no state
 * left in memory; Android starts the process again for the new task.
 */
object AppRestarter {

    private const val TAG = "AppRestarter"

    /**
     * Kills this process. Under a test host (Robolectric), where ending the JVM would end the
     * test run, the request is only logged.
     */
    @JvmStatic
    fun restart() {
        if (isTestHost()) {
            Log.i(TAG, "restart requested; not ending the process under a test host")
            return
        }
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    private fun isTestHost(): Boolean =
        "robolectric" == android.os.Build.FINGERPRINT || System.getProperty("robolectric.offline") != null ||
            runCatching { Class.forName("org.robolectric.Robolectric") }.isSuccess
}
