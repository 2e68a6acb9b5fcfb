package selectorui

import androidx.compose.ui.graphics.Color

/** The colours of a selector row's options: the chosen one and the others. */
class SelectorStyle(val selectedColor: Color, val unselectedColor: Color)
