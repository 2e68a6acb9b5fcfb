package app.graphics

/** Shared defaults: EMPTY, the filter set of a node that is not attached (DispatchingLambda kind 13). */
object DefaultValues {
    val EMPTY: Set<Any> = emptySet()
}
