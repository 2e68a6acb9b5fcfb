package flagsource

/** A source of one configuration flag's current value. */
fun interface FlagValueSource {
    fun get(): Any?
}
