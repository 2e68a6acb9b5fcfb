package local

import app.zalretec.ExerciseDao

/** The exercises stored in Room, through [exerciseDao]. */
class ExerciseRepository(@JvmField val exerciseDao: ExerciseDao)
