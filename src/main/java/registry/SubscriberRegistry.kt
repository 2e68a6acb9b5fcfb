package registry

import subscription.Subscriber

/**
 * The subscribers registered by key; [DispatchRunnable][app.dispatch.DispatchRunnable] kind 9
 * disposes every one of them.
 */
class SubscriberRegistry : LinkedHashMap<Any, Subscriber>() {
    /** Disposes every subscriber and empties the registry. */
    fun disposeAll() {
        values.toList().forEach { it.dispose() }
        clear()
    }
}
