package app.state

/** The Compose runtime's changed-flags update in the form the hand-expanded calls use (T0.t_2.K). */
object RuntimeHelpers {
    fun updateChangedFlags(flags: Int): Int = T0.t_2.K(flags)
}
