// Two roles of Compose runtime's snapshot state as the app's merged dispatchers use them (package
// app.observers, readable names the decompiler gave them): a state whose current value can be read
// (DispatchingLambda kind 6) and an observer of state reads (ClickActionRunner kind 17). The library
// keeps the classes behind them internal.
package app.observers

/** A state read through currentValue(). */
interface StateSource {
    fun currentValue(): Any?
}

/** An observer of the states read while a scope runs. */
interface StateObserver
