// Compose UI's graphics layer scope under the name the decompiled layer block (app/actions/ActionLambda kind 2)
// gives it (package shapes), with the setters it calls in compiled form.
package shapes

import androidx.compose.ui.graphics.GraphicsLayerScope

/** androidx.compose.ui.graphics.GraphicsLayerScope */
typealias LayerScope = GraphicsLayerScope

/** scaleX = value */
fun GraphicsLayerScope.setScaleX(value: Float) {
    scaleX = value
}

/** scaleY = value */
fun GraphicsLayerScope.setScaleY(value: Float) {
    scaleY = value
}
