package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.serializers.ServingPlanItemSync
import java.io.Serializable

/**
 * The stored form of a Serving (inside the servings columns of the item tables, and what
 * ServingPlanItemSync turns into): label, size in grams or ml, unit, kind ("number" or
 * "default") and whether it is the selected one.
 */
@Keep
data class ServingModel(
    val name: String,
    val size: Double,
    val unit: String,
    val type: String,
    val isSelected: Boolean
) : Serializable {

    fun toServing(): Serving = Serving(name, size, unit, type, isSelected)
}

fun Serving.toServingModel(): ServingModel = ServingModel(quantity, quantityGrams, measure, app_measure, selected)

/** The serving as the plan-sync solver takes it. */
fun ServingModel.toServingPlanItemSync(): ServingPlanItemSync = ServingPlanItemSync(name, size, unit, type, isSelected)
