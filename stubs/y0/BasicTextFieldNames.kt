// Compose foundation's text field under the names the minifier left (package y0): a0_2 is
// KeyboardOptions; r_2.a is a text field over a TextFieldState in the compiled form a search field's
// restart lambda calls it in (state, modifier, readOnly flag, text style, keyboard options, line
// limits, cursor brush, scroll state, then the composer and $changed, no defaults mask). It hands on
// to BasicTextField; the scroll state comes as h0.x0_2, the app's stand-in for ScrollState's private
// state, which BasicTextField can't take, so the field keeps its own scroll state. r_2.d is
// BasicTextField(value: String, ...) in the compiled form the custom-serving sheet calls it in: the
// arguments without readOnly, then the composer, two $changed words and the $default mask, numbered
// as BasicTextField's own parameters (bit 4 readOnly, 5 textStyle, ...); a parameter whose bit is
// set keeps BasicTextField's default. a0_2(keyboardType, mask) is KeyboardOptions' minified
// constructor: the keyboard type only (the mask's bit 2 clear: the type was given). r_2.c is the
// same compiled form over a TextFieldValue, with readOnly. r_2's other letters are not written yet.
package y0

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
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
    /**
     * BasicTextField(state, modifier, readOnly = [readOnly], textStyle, keyboardOptions, lineLimits,
     * cursorBrush); a null [keyboardOptions] keeps the default ones.
     */
    @JvmStatic
    fun a(
        state: TextFieldState,
        modifier: Modifier,
        readOnly: Boolean,
        textStyle: TextStyle,
        keyboardOptions: KeyboardOptions?,
        lineLimits: TextFieldLineLimits,
        cursorBrush: Brush,
        scrollState: h0.x0_2?,
        composer: Composer,
        changed: Int,
    ) {
        val field: @Composable () -> Unit = {
            BasicTextField(
                state = state,
                modifier = modifier,
                readOnly = readOnly,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                lineLimits = lineLimits,
                cursorBrush = cursorBrush,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (field as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }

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

    /**
     * BasicTextField(value: TextFieldValue, ...) in the same compiled form as [d], readOnly given
     * (bit 4), as the search sheet's field calls it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun c(
        value: TextFieldValue,
        onValueChange: (Any?) -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        readOnly: Boolean,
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
                readOnly = if (defaults.has(4)) false else readOnly,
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
