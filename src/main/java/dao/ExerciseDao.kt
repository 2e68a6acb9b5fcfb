package dao

/**
 * DraletoDatabase.exerciseDao() builds the exercises DAO (AppComponent reads it as
 * app.zalretec.ExerciseDao).
 */
typealias ExerciseDao = app.zalretec.ExerciseDao
