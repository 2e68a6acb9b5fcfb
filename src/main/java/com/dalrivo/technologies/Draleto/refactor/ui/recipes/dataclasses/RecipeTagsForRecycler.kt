package com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses

import java.io.Serializable

/**
 * One selectable tag of the recipe filter. [tagKey] is the tag's field in the recipe documents
 * (RecipeTagsModel), [itemName] the name shown on the chip, [tagType] the filter section it belongs
 * to ("Atributos", "Especiales", "Preferencias Alimentarias", "Sabores", "Herramientas").
 */
data class RecipeTagsForRecycler(
    val tagKey: String,
    var itemName: String?,
    val tagType: String,
    var isEnabled: Boolean = false
) : Serializable
