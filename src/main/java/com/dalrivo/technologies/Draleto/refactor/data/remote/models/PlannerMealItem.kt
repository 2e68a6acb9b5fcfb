package com.dalrivo.technologies.Draleto.refactor.data.remote.models

/**
 * An item of a meal as the planner host sends it: either a food (LocalizedPlannerFood) or a
 * recipe collection entry (Source, marked by its "collection" key).
 * MealItemPlannerGeneratorAdapter picks the class from the JSON.
 */
interface PlannerMealItem
