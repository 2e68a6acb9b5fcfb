package extensions

import androidx.compose.ui.unit.TextUnit
import helpers.scaledSp

/** A text size of [size] sp (helpers.scaledSp) under the name the measurements sheet uses. */
fun responsiveSp(size: Int): TextUnit = scaledSp(size)
