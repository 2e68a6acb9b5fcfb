// The reorderable grid's state under the name the minifier left (app.lazylist.L): Calvin-LL's
// Reorderable library's ReorderableLazyGridState, the state the progress tab's grid reorders with.
package app.lazylist

typealias L = sh.calvin.reorderable.ReorderableLazyGridState
