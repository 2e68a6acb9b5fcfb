package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import java.io.Serializable

/**
 * A food or recipe picked to be added to the text-to-food results (TallariaViewModel.tallariaAdd):
 * what to do with it ([type], a [ResponseTallariaAddType] value), the item, the text it answers
 * ([query]) and the meal type it goes to ([mealToInsert]).
 */
data class ResponseTallariaAdd(
    val type: Int,
    val tallariaItem: RegularItem,
    val query: String,
    val mealToInsert: Int
) : Serializable

/** What a [ResponseTallariaAdd] asks for: [INSERT] adds the item as a new row of its meal. */
enum class ResponseTallariaAddType(val value: Int) {
    INSERT(0)
}
