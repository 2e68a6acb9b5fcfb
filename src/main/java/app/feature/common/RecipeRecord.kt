package app.feature.common

/**
 * DraletoDatabase.recipeRecord() builds AppComponent's dailyDao.
 */
typealias RecipeRecord = dao.DailyDao
