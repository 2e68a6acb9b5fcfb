/*
 * Result of generating a shopping list: a percentage, items grouped under string keys, and a
 * member-empty-day flag.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass

import androidx.annotation.Keep

@Keep
data class ShoppingListGenerateResponse(
    val percentage:Int,
    val foods: Map<String, List<ShoppingListItem>>,
    val isMemberEmptyDay:Boolean
)
