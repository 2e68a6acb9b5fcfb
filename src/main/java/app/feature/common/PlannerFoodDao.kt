package app.feature.common

import androidx.room.RoomDatabase
import app.adapter2.PlannerFoodStatements

/**
 * DAO object of DraletoDatabase for PlannerFoodModel rows; ProxyHandler runs its transactions on the database. DraletoDatabase_Impl builds it once with the database.
 */
class PlannerFoodDao(@JvmField val database: RoomDatabase) {

    /** The statements of the PlannerFoodModel table on [database], built on first use. */
    val statements: PlannerFoodStatements by lazy { PlannerFoodStatements(database) }
}
