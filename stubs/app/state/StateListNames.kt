// Readable names the decompiled code gives to Compose runtime snapshot collections (package
// app.state).
package app.state

/** androidx.compose.runtime.snapshots.SnapshotStateList: a list whose changes recompose its readers. */
typealias ObservableList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
