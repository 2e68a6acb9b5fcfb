package app.locale

/**
 * A recipe filter of group C of the rechange filter sheet (additives). The search sends the
 * [label] of each active filter of this group only while it is one of [selectableFilters]: the
 * ones the sheet offers for choosing. Filters are equal by label.
 */
data class RecipeFilterTypeC(val name: String) : Labelled {
    override fun getLabel(): String = name

    companion object {
        private val offered = LinkedHashSet<RecipeFilterTypeC>()

        /** Records the filters the sheet offers for this group. */
        @JvmStatic
        @Synchronized
        fun offer(filters: Collection<RecipeFilterTypeC>) {
            offered.addAll(filters)
        }

        /** The group C filters that can be chosen (those the sheet offered). */
        @JvmStatic
        @Synchronized
        fun selectableFilters(): Set<RecipeFilterTypeC> = LinkedHashSet(offered)
    }
}
