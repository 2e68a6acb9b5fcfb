/*
 * Holds every argument of a MeasureTextField call and replays that call when invoked as a function
 * of a Composer and an Int, the shape Compose uses to run a composable again.
 */
package zalretec

import androidx.compose.runtime.Composer
import app.state.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

private class MeasureFieldComposable(
    private val fieldId: String,
    private val colors: Modifier,
    private val textFieldValue: TextFieldValue,
    private val fieldName: String,
    private val placeholder: String,
    private val enabled: Boolean,
    private val onTextChange: (String) -> Unit,
    private val textStyle: TextStyle,
    private val onFocus: () -> Unit,
    private val onSubmit: (String) -> Unit,
    private val readOnly: Boolean,
    private val isError: Boolean?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // The incoming Int is ignored; the stored changedFlags with its lowest bit set go through
        // updateChangedFlags, and defaultFlags passes unchanged.
        MeasureTextField(fieldId, colors, textFieldValue, fieldName, placeholder,
            enabled, onTextChange, textStyle, onFocus, onSubmit, readOnly,
            isError, composer, updateChangedFlags(changedFlags or 0x1),
            defaultFlags
        )
    }
}
