package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

import java.io.Serializable

/**
 * The answer of a text or voice food search, as the results list shows it: the rows
 * ([tallariaList]: headers, found items, not-found texts), the texts that matched nothing and,
 * when the text was translated for the search, the translation.
 */
data class TallariaResponse(
    val tallariaList: List<Any>,
    val mealItemsNotFound: List<MealItemNotFound> = emptyList(),
    val translate: String? = null
) : Serializable
