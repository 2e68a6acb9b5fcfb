package app.placement

import androidx.compose.ui.layout.Placeable

/**
 * Places a layout's children ([kind] 3, DispatchLambda kind 23): each measured child of
 * [placeables] at the layout's origin, in order.
 */
class PlaceChildrenLambdas(private val placeables: List<*>, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            for (child in placeables) (child as Placeable).place(0, 0)
        }
    }
}
