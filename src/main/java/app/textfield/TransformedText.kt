package app.textfield

import textinput.TextFieldText
import textmapping.OffsetMapping

/**
 * Pairs the text with the offset mapping that goes with it.
 */
data class TransformedText(
    val text: TextFieldText,
    val offsetMapping: OffsetMapping,
)
