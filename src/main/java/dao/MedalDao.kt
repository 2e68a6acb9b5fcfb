package dao

import androidx.room.RoomDatabase

/**
 * The MedalModel DAO of DraletoDatabase (DraletoDatabase.sessionRecord()): the second DAO of the
 * auth session TypedWrapper(userDao, sessionDao). TypedWrapper.insertMedal writes through it; the
 * MedalModel entity and its table spec are not in the tree yet, so it holds the database only.
 */
class MedalDao(@JvmField val database: RoomDatabase)
