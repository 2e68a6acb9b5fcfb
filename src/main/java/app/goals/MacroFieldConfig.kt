package app.goals

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * How a macro's input fields take their numbers (app.macros.MacroInputsKt.CarbsInput): the keyboard
 * they open, a number pad by default (a reading: no caller shows another setting).
 */
class MacroFieldConfig(
    val keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
)
