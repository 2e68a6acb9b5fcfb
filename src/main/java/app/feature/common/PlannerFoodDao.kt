package app.feature.common

import androidx.room.RoomDatabase

/**
 * DAO object of DraletoDatabase for PlannerFoodModel rows; ProxyHandler runs its transactions on the database. DraletoDatabase_Impl builds it once with the database.
 */
class PlannerFoodDao(@JvmField val database: RoomDatabase)
