package app.locale

/**
 * A recipe filter of group D of the rechange filter sheet: allergen filters. The search sends
 * the label ([name]) of each active filter of this group in its own list; filters are equal by label, so
 * the active-filter set holds each once.
 */
data class RecipeFilterTypeD(val name: String) : Labelled {
    override fun getLabel(): String = name
}
