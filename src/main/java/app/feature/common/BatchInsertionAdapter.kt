package app.feature.common

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase

/**
 * Room's insertion adapter with the list form named insertAll, as the DAO callers use it.
 */
abstract class BatchInsertionAdapter<T>(database: RoomDatabase) : EntityInsertionAdapter<T>(database) {
    fun insertAll(entities: Iterable<T>) = insert(entities)
}
