// Facebook SDK's CrashShieldHandler in the shape the minifier left it (app.safety.CrashGuard): a
// class whose code threw is switched off for the rest of the process, and the failure is logged.
package app.safety

import android.util.Log
import java.util.Collections

object CrashGuard {
    private val disabled: MutableSet<Any> = Collections.synchronizedSet(HashSet())

    /** Whether [owner] (a class or an object) threw before and is switched off. */
    @JvmStatic
    fun isDisabled(owner: Any): Boolean = disabled.contains(owner)

    /** Switches [owner] off after it threw [error]. */
    @JvmStatic
    fun report(owner: Any, error: Throwable) {
        disabled.add(owner)
        Log.w("CrashGuard", "disabled $owner after a failure", error)
    }

    /** [report] under the name the codeless tracking's scan calls it by. */
    @JvmStatic
    fun handleThrowable(owner: Any, error: Throwable) = report(owner, error)
}
