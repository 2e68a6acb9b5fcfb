package dao

import androidx.room.RoomDatabase

/**
 * DAO object for the stored store products (ProductsBillingClientModel rows); TaggedHolder runs its
 * product query on db.
 */
class QonversionProductDao(@JvmField val db: RoomDatabase)
