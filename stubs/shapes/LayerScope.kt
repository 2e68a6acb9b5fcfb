// The setters of Compose UI's graphics layer scope (GraphicsLayerScope) in the compiled form the decompiled
// layer block (app/actions/ActionLambda kind 2) calls them (package shapes).
package shapes

import androidx.compose.ui.graphics.GraphicsLayerScope

/** scaleX = value */
fun GraphicsLayerScope.setScaleX(value: Float) {
    scaleX = value
}

/** scaleY = value */
fun GraphicsLayerScope.setScaleY(value: Float) {
    scaleY = value
}
