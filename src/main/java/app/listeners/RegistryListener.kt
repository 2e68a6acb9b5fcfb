package app.listeners

import app.observers.ObserverRegistry

/** A listener an effect registers in an [ObserverRegistry] (DispatchLambda kind 7): [registry] is the one it is in, null once out. */
open class RegistryListener {
    var registry: ObserverRegistry? = null
}
