package macros


/** The macro-type badge (UiHelpers.getMacrotypeBadge): level and label of a value with no badge of its own. */
object MacroDefaults {
    @JvmField
    val DEFAULT_ENTRIES: Pair<Any?, Any?> = Pair(0, "")
}
