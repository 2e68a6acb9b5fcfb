package dao

import androidx.room.RoomDatabase

/**
 * DAO object of DraletoDatabase behind AppComponent's mealItemDao (the meal item wrappers); no compiled code runs a query
 * through it yet, so it holds the database only. DraletoDatabase_Impl builds it once with the database.
 */
class MealItemDao(@JvmField val database: RoomDatabase)
