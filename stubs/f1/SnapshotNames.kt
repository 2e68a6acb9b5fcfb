// Names the minifier left for Compose runtime's snapshot collections (package f1): p_2 is
// androidx.compose.runtime.snapshots.SnapshotStateList.
package f1

import androidx.compose.runtime.snapshots.SnapshotStateList

/** androidx.compose.runtime.snapshots.SnapshotStateList */
typealias p_2<T> = SnapshotStateList<T>
