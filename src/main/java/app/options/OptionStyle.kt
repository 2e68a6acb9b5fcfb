package app.options

import androidx.compose.ui.graphics.Color

/**
 * The colours a selectable option row is drawn in (PaywallContent.paywallProducts, OptionSelectLambda
 * kind 5): the border of the selected row and of the others, the rows' background and their text.
 */
class OptionStyle(val selectedBorder: Color, val border: Color, val background: Color, val text: Color)
