package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.serializers

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import java.io.Serializable

/**
 * A recipe of a shared (plan-sync) meal as the solver takes it: like FoodPlanItemSync, with the
 * number of portions the recipe makes and its ingredients.
 */
@Keep
data class RecipePlanItemSync(
    val mealID: String,
    val uniqueID: String,
    val objectId: String,
    val name: String,
    val category: String,
    val macroType: String?,
    val nutritionLabel: NutritionLabel,
    val servings: List<ServingPlanItemSync>,
    val selectedNumberOfServingsRaw: String,
    val servingsPerRecipe: Double,
    val ingredients: List<FoodPlanItemSync>,
    val itemType: String = "recipe"
) : Serializable
