package app.filters

import androidx.compose.ui.Modifier

/**
 * The filter set DispatchingLambda kind 13 builds for an attached node (a detached one gets
 * app.graphics.DefaultValues.EMPTY). No file reads what the set holds, so an attached node starts
 * with an empty set of its own (a reading).
 */
object FilterSetFactory {
    fun createFilterSet(node: Modifier.Node): Set<Any> = LinkedHashSet()
}
