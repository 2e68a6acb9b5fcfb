package wrapper

/**
 * A read-only view of a map that a one-argument lambda of regulatItem.DispatchingFunction wraps
 * (kind 17); nothing tells more of it than that it wraps the map it is given.
 */
class MapWrapper(private val map: Map<*, *>) : Map<Any?, Any?> by (map as Map<Any?, Any?>)
