// The reorderable grid's and list's states under the names the minifier left (app.lazylist.L, P_2): Calvin-LL's
// Reorderable library's ReorderableLazyGridState, the state the progress tab's grid reorders with.
package app.lazylist

typealias L = sh.calvin.reorderable.ReorderableLazyGridState

/** The reorderable list's state (the progress sheet's widget list): ReorderableLazyListState. */
typealias P_2 = sh.calvin.reorderable.ReorderableLazyListState
