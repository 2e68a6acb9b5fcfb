package app.feature.common

import androidx.room.RoomDatabase

/**
 * One of the DAO classes DraletoDatabase_Impl registers (with no type converters); the database
 * declares no accessor for it, so the app runs no query through it yet.
 */
class AbstractFormatEncoder(@JvmField val __db: RoomDatabase)
