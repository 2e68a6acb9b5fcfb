package app.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The shape and background a clickable box (app.actions2.BoxRenderer) is drawn with. */
class ContentStyle(val shape: Shape, val background: Color)
