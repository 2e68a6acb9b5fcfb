package app.zalretec

import androidx.room.RoomDatabase

/**
 * The exercises DAO of DraletoDatabase (DraletoDatabase.exerciseDao(), AppComponent's exerciseDao;
 * ExerciseRepository keeps it). No compiled code runs a query through it yet, so it holds the
 * database only.
 */
class ExerciseDao(@JvmField val database: RoomDatabase)
