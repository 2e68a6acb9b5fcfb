package dao

/**
 * The DAO that ProxyHandler(foodDao) reads and writes the temporary discounts through:
 * DraletoDatabase.foodRecord().
 */
typealias FoodDao = TemporaryDiscountDao
