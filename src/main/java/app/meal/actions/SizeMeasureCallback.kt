package app.meal.actions

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * QUÉ ES
 * ------
 * Callback que recibe el tamaño medido y lo deposita en los estados destino:
 *
 *   widthMeas  ← ancho medido
 *   heightMeas ← alto medido
 */
class SizeMeasureCallback(
    private val widthMeas: MutableIntState,
    private val heightMeas: MutableIntState,
) : (IntSize) -> Unit {
    /**
     * Both states are overwritten on every measurement, so a smaller size replaces a larger one.
     */
    override fun invoke(size: IntSize) {
        widthMeas.intValue = size.width
        heightMeas.intValue = size.height
    }
}

/**
 * Guarda el ancho medido y la mayor altura medida hasta ahora.
 */
class ColumnSizeMeasureCallback(
    private val measuredColumnHeightPx: MutableIntState,
    private val measureWidthPx: MutableIntState,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // La altura registrada solo crece
        if (size.height > measuredColumnHeightPx.intValue) {
            measuredColumnHeightPx.intValue = size.height
        }
        // Width follows the latest measurement even when height is kept from an earlier, taller
        // one.
        measureWidthPx.intValue = size.width
    }
}
