package app.meal.actions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * QUÉ ES
 * ------
 * Lambda de anchors para el deslizamiento horizontal de un [SwipeToDismissBoxState].
 *
 * CÓMO FUNCIONA
 * -------------
 * Recibe el tamaño medido del contenedor,
 * calcula los anchor [SwipeToDismissBoxValue.Settled, SwipeToDismissBoxValue.StartToEnd,
 * SwipeToDismissBoxValue.EndToStart]
 * y devuelve los anchors junto con el valor objetivo del estado.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
class ComposeActionHandler(
    private val usePhase1Sizing: Boolean,
    private val state: SwipeToDismissBoxState,
) : (IntSize, Constraints) -> Pair<DraggableAnchors<SwipeToDismissBoxValue>, SwipeToDismissBoxValue> {

    /**
     * Constraints are not used; the anchors depend only on the measured width.
     */
    override fun invoke(
        containerPackedSize: IntSize,
        constraints: Constraints
    ): Pair<DraggableAnchors<SwipeToDismissBoxValue>, SwipeToDismissBoxValue> {
        // Ancho del contenedor (en pixels)
        val width: Int = containerPackedSize.width

        // StartToEnd solo se registra cuando usePhase1Sizing está activo
        val result = DraggableAnchors {
            SwipeToDismissBoxValue.Settled at 0f
            if (usePhase1Sizing) {
                SwipeToDismissBoxValue.StartToEnd at width.toFloat()
            }
            // With width 1080 the anchors are Settled at 0, EndToStart at -1080, and StartToEnd at
            // 1080 only when it is enabled.
            SwipeToDismissBoxValue.EndToStart at -width.toFloat()
        }

        // The target value is read from the state as it is now, not derived from the new anchors.
        return Pair(result, state.targetValue)
    }
}
