package app.common

import androidx.compose.runtime.Composer
import androidx.room.RoomSQLiteQuery
import specs.Spec

/** Copies where this composer stands (compound key, inserting, skipping, group marker) into spec. */
fun Composer.applySpec(spec: Spec) {
    spec.compoundKeyHash = compoundKeyHash
    spec.inserting = inserting
    spec.skipping = skipping
    spec.marker = currentMarker
}

/**
 * Room's pooled query with the argument count first, as the minified DAO helpers of this package
 * call it; hands on to RoomSQLiteQuery.acquire(sql, argumentCount).
 */
fun RoomSQLiteQuery.Companion.acquire(argumentCount: Int, sql: String): RoomSQLiteQuery =
    RoomSQLiteQuery.acquire(sql, argumentCount)
