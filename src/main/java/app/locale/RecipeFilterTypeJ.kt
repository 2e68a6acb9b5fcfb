package app.locale

/**
 * A recipe filter of group J of the rechange filter sheet: special recipe filters (special diets and the like). The search sends
 * the label ([name]) of each active filter of this group in its own list; filters are equal by label, so
 * the active-filter set holds each once.
 */
data class RecipeFilterTypeJ(val name: String) : Labelled {
    override fun getLabel(): String = name
}
