// The draw scope a layout node draws with (package app.core), as ClickActionRunner kind 1 reads it:
// its canvas draw scope (for the size), its layout direction, and its density.
package app.core

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface Offer : Density {
    val canvasDrawScope: DrawScope
    val layoutDirection: LayoutDirection
}
