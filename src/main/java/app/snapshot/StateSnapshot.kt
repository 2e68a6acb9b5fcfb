package app.snapshot

/**
 * The value the lazy list's effect steps (app/lazylist: the layout, measure, prefetch and scroll
 * effect lambdas and LazyListDisposableHandle) keep and hand on. Reading: no caller reads anything
 * from it or builds one, so it is a plain holder with no members of its own.
 */
open class StateSnapshot
