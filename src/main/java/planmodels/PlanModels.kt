package planmodels

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal

/** The meal type id of the meal this header row heads. */
fun PlanAdapterHeaderMeal.getMealTypeId(): Int = headerMeal.meal.mealTypeModel.id
