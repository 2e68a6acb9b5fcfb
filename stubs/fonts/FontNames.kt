// Readable names the decompiled Compose code gives to Compose UI font types (package fonts).
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

/** androidx.compose.ui.text.font.FontWeight */
typealias FontWeightSpec = FontWeight

/** androidx.compose.ui.text.font.FontVariation.Settings */
typealias FontVariationSettings = FontVariation.Settings

/** A font resource (androidx.compose.ui.text.font.ResourceFont, seen as Font). */
typealias ResourceFontSpec = Font

/** FontWeight.Normal, the default weight of a resource font. */
val FontWeight.Companion.DEFAULT_WEIGHT: FontWeight get() = FontWeight.Normal

/** Font(resId, weight, FontStyle.Normal, variationSettings = settings) */
fun ResourceFontSpec(resId: Int, weight: FontWeight, settings: FontVariation.Settings): Font =
    Font(resId, weight, FontStyle.Normal, variationSettings = settings)
