package app.planner2

import app.session.task.setStartupComplete

/**
 * The plan page's delayed work, chosen by [kind]: 2 (posted 800 ms after the page's first full
 * setup, DeferredAction mode 2) marks the start-up as complete, so the start-up checks of that
 * setup (open the day's record or dismiss the onboarding) run on the first render only.
 */
class DelayedAction(private val fragment: PlanFragment2, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> fragment.preferences.setStartupComplete(true)
        }
    }
}
