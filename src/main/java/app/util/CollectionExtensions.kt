package app.util

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

/** A new ArrayList holding the elements of this collection, in order. */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

/** A new Compose snapshot list holding the elements of this collection, in order. */
fun <T> Collection<T>.toSnapshotStateList(): SnapshotStateList<T> = toMutableStateList()
