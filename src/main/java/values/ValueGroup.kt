package values

/**
 * A group of values that may not be known yet (UiHelpers.flattenOrNull): [values] is null while the
 * group is incomplete, which makes the whole flattened set unknown.
 */
fun interface ValueGroup {
    fun values(): Collection<*>?
}
