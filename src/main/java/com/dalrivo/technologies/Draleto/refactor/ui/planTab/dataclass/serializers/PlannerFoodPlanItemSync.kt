package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.serializers

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import java.io.Serializable

/**
 * A planner food of a shared (plan-sync) meal as the solver takes it: like FoodPlanItemSync, with
 * the planner's firestore id of the food.
 */
@Keep
data class PlannerFoodPlanItemSync(
    val mealID: String,
    val uniqueID: String,
    val objectId: String,
    val firestoreId: String?,
    val name: String,
    val category: String,
    val nutritionLabel: NutritionLabel,
    val servings: List<ServingPlanItemSync>,
    val selectedNumberOfServingsRaw: String,
    val totalServingSize: Double,
    val itemType: String = "plannerFood"
) : Serializable
