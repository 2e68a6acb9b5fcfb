// Readable name the decompiled Compose code gives to a runtime function (package composition):
// ComposeFlags.updateChanged is the runtime's updateChangedFlags (internal to Kotlin, so reached
// through the Java stand-in T0.t_2.K), which a composable's restart lambda applies to its $changed
// flags before calling the composable again.
package composition

object ComposeFlags {

    /** updateChangedFlags(flags): the $changed flags of a restarted composable. */
    @JvmStatic
    fun updateChanged(flags: Int): Int = T0.t_2.K(flags)
}
