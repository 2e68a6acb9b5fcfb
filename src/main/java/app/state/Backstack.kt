package app.state

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The back stack of the screens a compose flow shows (the paywall and subscription screens, the
 * coach's and settings' pages): the last entry is the screen on top. The entries are snapshot
 * state, so a composition that reads them follows every push and pop.
 */
class Backstack<T>(vararg initial: T) {

    val entries: SnapshotStateList<T> = mutableStateListOf(*initial)

    /** Opens [entry] on top of the others. */
    fun push(entry: T) {
        entries.add(entry)
    }

    /** Closes the screen on top (nothing when the stack is empty). */
    fun removeLast() {
        if (entries.isNotEmpty()) entries.removeAt(entries.lastIndex)
    }

    /** Closes every screen that [predicate] matches. */
    fun removeIf(predicate: (T) -> Boolean) {
        entries.removeAll(predicate)
    }

    /** Closes every screen. */
    fun clear() {
        entries.clear()
    }
}
