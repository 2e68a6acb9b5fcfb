// The Facebook SDK's RestrictiveDataManager as the minifier left it (H7.b_2): b its enabled flag
// and a the manager whose b() initializes it. Both are private in the SDK, so the flag is kept here
// and the start hands on to the SDK's public enable(), which sets its own flag and initializes.
package H7

import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager

object b_2 {
    /** Whether restrictive data filtering was turned on. */
    @JvmField
    var b: Boolean = false

    /** The manager's start step. */
    @JvmField
    val a: Starter = Starter()

    class Starter {
        /** RestrictiveDataManager's initialize, through enable(). */
        fun b() = RestrictiveDataManager.enable()
    }
}
