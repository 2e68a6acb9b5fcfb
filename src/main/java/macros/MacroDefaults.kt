package macros

import tuples.ValuePair

/** The macro-type badge (UiHelpers.getMacrotypeBadge): level and label of a value with no badge of its own. */
object MacroDefaults {
    @JvmField
    val DEFAULT_ENTRIES: ValuePair = ValuePair(0, "")
}
