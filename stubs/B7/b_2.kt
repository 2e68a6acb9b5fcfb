// The Facebook SDK's EventDeactivationManager as the minifier left it (B7.b_2): b its enabled flag
// and a the manager whose a() initializes it. Both are private in the SDK, so the flag is kept here
// and the start hands on to the SDK's public enable(), which sets its own flag and initializes.
package B7

import com.facebook.appevents.eventdeactivation.EventDeactivationManager

object b_2 {
    /** Whether event deactivation was turned on. */
    @JvmField
    var b: Boolean = false

    /** The manager's start step. */
    @JvmField
    val a: Starter = Starter()

    class Starter {
        /** EventDeactivationManager's initialize, through enable(). */
        fun a() = EventDeactivationManager.enable()
    }
}
