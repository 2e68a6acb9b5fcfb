package app.sync

import android.os.Process

/**
 * Ends the app's process right after a screen started the splash screen in a fresh task (after a
 * purchase, a restore or a changed account), so the app comes back from the start with no state
 * left in memory; Android starts the process again for the new task.
 */
object AppRestarter {

    @JvmStatic
    fun restart() {
        Process.killProcess(Process.myPid())
    }
}
