package app.feature.common

/**
 * DraletoDatabase.foodRecord() builds the TemporaryDiscountModel DAO (AppComponent's foodDao).
 */
typealias FoodRecord = dao.TemporaryDiscountDao
