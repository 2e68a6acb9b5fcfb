// Names the minifier left for Compose foundation's text field (package y0), for the Kotlin files that
// still use them. a0_2 is androidx.compose.foundation.text.KeyboardOptions; its minified constructor
// a0_2(keyboardType, mask) gives the keyboard type only (the mask's bit 2 clear: the type was given;
// every other option keeps its default). r_2.d is BasicTextField(value: String, ...) in the compiled
// form its callers use: the arguments without readOnly, then the composer, two $changed words and the
// $default mask, numbered as BasicTextField's own parameters (bit 4 readOnly, 5 textStyle, ...); a
// parameter whose bit is set keeps BasicTextField's default.
package y0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/** androidx.compose.foundation.text.KeyboardOptions */
typealias a0_2 = KeyboardOptions

/** KeyboardOptions(keyboardType = keyboardTypeOf(keyboardType)), the type given unless bit 2 of mask is set. */
fun a0_2(keyboardType: Int, mask: Int): KeyboardOptions =
    if (mask and (1 shl 2) != 0) KeyboardOptions.Default
    else KeyboardOptions(keyboardType = keyboardTypeOf(keyboardType))

/** The KeyboardType whose value is [value] (Text 1 ... Decimal 9), Unspecified for others. */
private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
    1 -> KeyboardType.Text
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Unspecified
}

object r_2 {
    private fun Int.has(bit: Int) = this and (1 shl bit) != 0

    /** BasicTextField(value, onValueChange, ...) with its decoration box, in compiled form (see the file's head). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun d(
        value: String,
        onValueChange: (Any?) -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        textStyle: TextStyle?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: VisualTransformation?,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        interactionSource: MutableInteractionSource?,
        cursorBrush: Brush?,
        decorationBox: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val decoration = decorationBox as? Function3<@Composable () -> Unit, Composer, Int, Unit>
        val field: @Composable () -> Unit = {
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = if (defaults.has(2) || modifier == null) Modifier else modifier,
                enabled = if (defaults.has(3)) true else enabled,
                textStyle = if (defaults.has(5) || textStyle == null) TextStyle.Default else textStyle,
                keyboardOptions = if (defaults.has(6) || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
                keyboardActions = if (defaults.has(7) || keyboardActions == null) KeyboardActions.Default else keyboardActions,
                singleLine = if (defaults.has(8)) false else singleLine,
                maxLines = if (defaults.has(9)) (if (singleLine && !defaults.has(8)) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (defaults.has(10)) 1 else minLines,
                visualTransformation = if (defaults.has(11) || visualTransformation == null) VisualTransformation.None else visualTransformation,
                onTextLayout = if (defaults.has(12) || onTextLayout == null) ({}) else onTextLayout,
                interactionSource = if (defaults.has(13)) null else interactionSource,
                cursorBrush = if (defaults.has(14) || cursorBrush == null) SolidColor(Color.Black) else cursorBrush,
                decorationBox = if (defaults.has(15) || decoration == null) { inner -> inner() } else { inner ->
                    decoration.invoke(inner, currentComposer, 0)
                },
            )
        }
        (field as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}
