package app.feature.common

/**
 * DraletoDatabase.mealPlanRecord() builds AppComponent's mealPlanDao.
 */
typealias MealPlanRecord = dao.MealPlanDao
