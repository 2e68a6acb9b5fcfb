package app.utils

/** An event one callback holder hands on to another (CallbackDispatcher.delegateCallback); no member of it is read. */
class Event

/** A holder that takes [Event]s and hands them on. */
interface EventDelegate {
    fun delegateCallback(event: Event)
}
