package app.tasks

import app.analytics.flags.UserSession

/**
 * A step posted on the main thread after a dashboard page opened its options menu (kind 26): the
 * origin the menu logged (UserSession.origin) is used up, so a later menu does not log it again.
 */
class MainThreadTask(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            26 -> UserSession.origin = null
        }
    }
}
