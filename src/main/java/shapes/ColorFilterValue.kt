package shapes

import androidx.compose.ui.graphics.ColorFilter

/** A colour filter as the content slots (Q7.AppHelpers.contentSlot) take it: null draws the content as it is. */
class ColorFilterValue(@JvmField val colorFilter: ColorFilter?)
