package dao

/**
 * The DAO behind AppComponent's dailyRecordDao provider: ServiceProvider case 18 hands out
 * DraletoDatabase.exerciseItemRecord().
 */
typealias DailyRecordDao = app.feature.common.ExerciseItemRecord
