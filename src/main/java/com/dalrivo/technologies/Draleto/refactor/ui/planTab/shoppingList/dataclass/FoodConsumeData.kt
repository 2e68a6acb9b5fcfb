package com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One of the most consumed foods of a period (the phase summary shows the top ten): its name, how
 * many times it was eaten, the total portion and the name of its icon.
 */
@Keep
data class FoodConsumeData(
    val nameFood: String,
    var times: Int,
    val portion: Double,
    val emoji: String
) : Serializable
