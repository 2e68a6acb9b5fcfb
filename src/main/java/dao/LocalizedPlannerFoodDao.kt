package dao

import androidx.room.RoomDatabase
import converters.Converters

/**
 * The LocalizedPlannerFood DAO of DraletoDatabase (DraletoDatabase.localizedPlannerFoodDao()):
 * TaggedHolder(shoppingDao) runs its queries on [db] and reads the list columns with [converters].
 */
class LocalizedPlannerFoodDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val converters: Converters = Converters
}
