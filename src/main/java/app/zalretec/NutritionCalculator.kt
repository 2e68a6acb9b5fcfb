package app.zalretec

/**
 * The local food store behind the meal repositories: the event DAO of the application component
 * (createNutritionCalculator).
 */
class NutritionCalculator(@JvmField val dao: Any)
