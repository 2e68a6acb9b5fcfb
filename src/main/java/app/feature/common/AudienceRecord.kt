package app.feature.common

import androidx.room.RoomDatabase

/**
 * One of the DAO objects of DraletoDatabase; the app code runs no query through it yet. DraletoDatabase_Impl builds it once with the database.
 */
class AudienceRecord(@JvmField val __db: RoomDatabase)
