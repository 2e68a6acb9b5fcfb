package app.feature.common

import androidx.room.RoomDatabase

/**
 * One of the DAO classes DraletoDatabase_Impl registers (with no type converters); the database
 * declares no accessor for it, so the app runs no query through it yet. The minifier also merged
 * the plan card's share step into it: its companion is where that step is called from
 * (`showSharePopup`, SharePopups.kt).
 */
class AbstractFormatEncoder(@JvmField val __db: RoomDatabase) {
    companion object
}
