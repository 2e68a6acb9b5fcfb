package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

/**
 * The planner foods known to the suggestions screen, by id, and the foods each one goes with
 * ([FoodSuggestionsPlannerFoodResponse.onlyWith]). A suggestion search for some selected foods also
 * takes the foods they come with; those added foods are the "non-essential" ids of the last fetch:
 * they are in the search only because a selected food needs them.
 */
object PlannerFoodsAssociatedIds {
    private val foods = LinkedHashMap<String, FoodSuggestionsPlannerFoodResponse>()
    private var nonEssentialIds: List<String> = emptyList()

    /** Registers the planner foods a suggestions response listed (by document id, else unique id). */
    @Synchronized
    fun register(plannerFoods: List<FoodSuggestionsPlannerFoodResponse>) {
        for (food in plannerFoods) {
            val id = food.firestoreDocId ?: food.uniqueID ?: continue
            foods[id] = food
        }
    }

    /**
     * The selected ids followed by every id they go with (and what those go with in turn), each
     * once; remembers the added ones for [getNonEssensialsIds].
     */
    @Synchronized
    fun fetchAllFoodAssoaciatedIdsWithSelectedFoods(selectedIds: List<String>): List<String> {
        val result = LinkedHashSet(selectedIds)
        val pending = ArrayDeque(selectedIds)
        while (pending.isNotEmpty()) {
            val id = pending.removeFirst()
            for (other in foods[id]?.onlyWith.orEmpty()) {
                if (result.add(other)) pending.addLast(other)
            }
        }
        nonEssentialIds = result.filter { it !in selectedIds }
        return result.toList()
    }

    /** The ids the last fetch added for the selected foods' sake (not selected themselves). */
    @Synchronized
    fun getNonEssensialsIds(): List<String> = nonEssentialIds

    /** The planner category of the food [id] (plannerCategory, else category); null for a food not registered. */
    @Synchronized
    fun category(id: String): String? = foods[id]?.let { it.plannerCategory ?: it.category }
}
