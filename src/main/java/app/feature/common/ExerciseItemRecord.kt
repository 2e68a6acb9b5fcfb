package app.feature.common

import androidx.room.RoomDatabase
import converters.Converters

/**
 * Room's generated side of the UnlockedRecipeModel DAO (UnlockedRecipeDaoImpl holds it as
 * unlockedRecipeDao and reads through the database and the converters).
 */
class ExerciseItemRecord(@JvmField val __db: RoomDatabase) {
    @JvmField
    val converter: Converters = Converters
}
