package jb

import androidx.compose.ui.text.font.Font
import app.navigation.UiHelpers
import fonts.FontResources

/** The font resource [resId] in its normal weight and style, as the decompiled composables of this package call it. */
fun UiHelpers.Companion.font(resId: Int): Font = FontResources.font(resId)
