package app.locale

/**
 * A recipe filter of group K of the rechange filter sheet: the fifth filter group of the rechange sheet. The search sends
 * the label ([name]) of each active filter of this group in its own list; filters are equal by label, so
 * the active-filter set holds each once.
 */
data class RecipeFilterTypeK(val name: String) : Labelled {
    override fun getLabel(): String = name
}
