/*
 * Carries one serving option of a plan item as a Serializable value and converts it into a
 * ServingModel.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.serializers

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.ServingModel
import java.io.Serializable

@Keep
data class ServingPlanItemSync(
    val name: String,
    val size: Double,
    val unit: String,
    val type: String,
    @JvmField val isSelected: Boolean
) : Serializable {

    /**
     * Copies all five fields unchanged, including the selection flag.
     */
    fun toServingModel(): ServingModel {
        return ServingModel(
            name = name,
            size = size,
            unit = unit,
            type = type,
            isSelected = isSelected
        )
    }
}
