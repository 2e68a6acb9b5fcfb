package app.observers

import app.listeners.RegistryListener

/** Listeners registered while an effect is in the composition (DispatchLambda kind 7). */
class ObserverRegistry {
    val listeners: MutableList<RegistryListener> = mutableListOf()

    fun unregister(listener: RegistryListener) {
        listeners.remove(listener)
        listener.registry = null
    }

    companion object {
        /** Adds [listener] to [registry]; it keeps the registry it is in. */
        @JvmStatic
        fun register(registry: ObserverRegistry, listener: RegistryListener) {
            registry.listeners.add(listener)
            listener.registry = registry
        }
    }
}
