package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.serializers.FoodPlanItemSync
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.serializers.PlannerFoodPlanItemSync
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.serializers.RecipePlanItemSync
import java.io.Serializable

/**
 * The body of the plan-sync solver (CloudFunctionApi.fetchPlanSyncSolver, "planSyncSolver/"): the
 * shared plan, the calories and macros one member should reach, and the items of the shared
 * meals (foods, recipes and planner foods) whose amounts the solver may scale.
 */
@Keep
data class PlanSyncSolverRequest(
    val planSyncID: String,
    val calories: Double,
    val proteins: Double,
    val carbs: Double,
    val fats: Double,
    val foods: List<FoodPlanItemSync>,
    val recipes: List<RecipePlanItemSync>,
    val plannerFoods: List<PlannerFoodPlanItemSync>
) : Serializable
