/*
 * Holds display text together with the OffsetMapping that relates its positions.
 */
package app.textfield

import kotlin.CharSequence as TextFieldText
import androidx.compose.ui.text.input.OffsetMapping

data class TransformedText(
    val text: TextFieldText,
    val offsetMapping: OffsetMapping,
)
