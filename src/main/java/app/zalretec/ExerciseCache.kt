package app.zalretec

/**
 * The local store DailyRecordSyncRepository writes the food rows through: the NutritionCalculator
 * AppComponent.createNutritionCalculator builds over the eventDao.
 */
typealias ExerciseCache = NutritionCalculator
