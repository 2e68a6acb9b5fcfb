package app.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

/**
 * Layout callbacks that keep a measured size in [state], one [kind] each: 15 the height of the
 * positioned box, in dp of [density] (the recipe detail's bottom overlay, RecipeDetailContent).
 */
class StateUpdateCallback(
    private val density: Density,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            15 -> {
                val coordinates = value as? LayoutCoordinates ?: return
                state.value = with(density) { coordinates.size.height.toDp() }
            }
            else -> throw IllegalArgumentException("StateUpdateCallback kind $kind")
        }
    }
}
