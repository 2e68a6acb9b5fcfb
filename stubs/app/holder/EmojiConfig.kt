@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Compose runtime's snapshot steps of Snapshot.withoutReadObservation under the name the minifier left for them
// (app.holder.EmojiConfig), as the decompiled nested prefetch (app/actions/ActionLambda kinds 4, 5) calls them:
// the current snapshot, a non-observable one made current, and the previous one restored with its observer.
package app.holder

import androidx.compose.runtime.snapshots.Snapshot

object EmojiConfig {
    /** Snapshot.currentThreadSnapshot */
    @JvmStatic
    fun current(): Snapshot? = Snapshot.currentThreadSnapshot

    /** Snapshot.makeCurrentNonObservable */
    @JvmStatic
    fun enter(snapshot: Snapshot?): Snapshot = Snapshot.makeCurrentNonObservable(snapshot)

    /** Snapshot.restoreNonObservable */
    @JvmStatic
    fun restore(previous: Snapshot?, nonObservable: Snapshot, observer: ((Any) -> Unit)?) =
        Snapshot.restoreNonObservable(previous, nonObservable, observer)
}

/** Snapshot.readObserver */
fun Snapshot.readObserver(): ((Any) -> Unit)? = readObserver
