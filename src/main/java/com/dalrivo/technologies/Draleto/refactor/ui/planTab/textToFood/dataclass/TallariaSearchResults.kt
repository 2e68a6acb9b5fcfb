package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

import java.io.Serializable

/**
 * The items a follow-up search of the results screen found ([items]: RegularItemResults rows to add
 * to the list) and, when a recipe was being created, the names of the recipes left out because
 * they can't be ingredients ([recipesRemovedForIngridients]).
 */
data class TallariaSearchResults(
    val items: List<Any>,
    val recipesRemovedForIngridients: List<String> = emptyList()
) : Serializable
