package app.feature.common

/**
 * DraletoDatabase.mealItemRecord() builds AppComponent's mealItemDao.
 */
typealias MealItemRecord = dao.MealItemDao
