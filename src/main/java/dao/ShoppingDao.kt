package dao

/**
 * The DAO that TaggedHolder(shoppingDao) reads the localized planner foods of the shopping list
 * through: DraletoDatabase.localizedPlannerFoodDao().
 */
typealias ShoppingDao = LocalizedPlannerFoodDao
