// Facebook SDK's event-binding manager in the shape the minifier left it (package appbinding), as
// ActionTask kind 1 runs it: the manager hands an event to a copy of its listeners.
package appbinding

/** An event the manager hands on. */
interface BindingEvent

/** Holds [listeners] and hands an event to a list of them. */
interface BindingManager {
    val listeners: List<Any?>

    fun dispatch(listeners: List<Any?>, event: BindingEvent)
}
