package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.serializers

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import java.io.Serializable

/**
 * A food of a shared (plan-sync) meal as the solver takes it: the meal it belongs to, the item's
 * ids, name, category and macro group, its label per base serving, its servings and the amount
 * logged (selectedNumberOfServingsRaw of the selected serving).
 */
@Keep
data class FoodPlanItemSync(
    val mealID: String,
    val uniqueID: String,
    val objectId: String,
    val name: String,
    val category: String,
    val macroType: String?,
    val nutritionLabel: NutritionLabel,
    val servings: List<ServingPlanItemSync>,
    val selectedNumberOfServingsRaw: String,
    val totalServingSize: Double,
    val itemType: String = "food"
) : Serializable
