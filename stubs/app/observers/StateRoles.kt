// Two roles of Compose runtime's snapshot state as the app's merged dispatchers use them (package
// app.observers, readable names the decompiler gave them): a state whose current value can be read
// (DispatchingLambda kind 6) and an observer of state reads (ClickActionRunner kind 17). The library
// keeps the classes behind them internal. ObserverBinding holds a state with its observer.
package app.observers

/** A state read through currentValue(). */
interface StateSource {
    fun currentValue(): Any?
}

/** An observer of the states read while a scope runs. */
interface StateObserver

/**
 * A state bound to the observer that watches it, with the states it depends on (none at first:
 * ClickActionRunner kind 17 builds it with an empty map).
 */
class ObserverBinding(
    val state: StateSource,
    val dependencies: Map<Any, Any>,
    val observer: StateObserver,
)
