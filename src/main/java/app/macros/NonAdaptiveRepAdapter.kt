/*
 * Draws the fats and protein rows of the macro settings. Each public entry point reads its
 * localized name and hands everything to one private builder, so both rows look and behave alike.
 * The values stay with the caller: field edits and slider moves only go back through the
 * callbacks, and the row shows whatever TextFieldValues it is given next. The slider appears only
 * when a slider callback is given, and its position is read from the percentage text on each
 * recomposition.
 */
package app.macros

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.calories.MacrosSliderCallback
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/** The macro settings' fats and protein sections, under the holder name their callers use. */
object NonAdaptiveRepAdapter {

    /** The fats section: see [MacroSection]. */
    @Composable
    fun FatsMacroSection(
        enabled: Boolean,
        params: ComposeParams,
        gramsValue: TextFieldValue,
        percentageValue: TextFieldValue,
        onGramsChange: (Any?) -> Unit,
        onPercentageChange: (Any?) -> Unit,
        onSliderChange: MacrosSliderCallback?,
    ) = MacroSection(stringResource(R.string.fats), enabled, gramsValue, percentageValue, onGramsChange, onPercentageChange, onSliderChange)

    /** The protein section: see [MacroSection]. */
    @Composable
    fun ProteinMacroSection(
        enabled: Boolean,
        params: ComposeParams,
        gramsValue: TextFieldValue,
        percentageValue: TextFieldValue,
        onGramsChange: (Any?) -> Unit,
        onPercentageChange: (Any?) -> Unit,
        onSliderChange: MacrosSliderCallback?,
    ) = MacroSection(stringResource(R.string.proteins), enabled, gramsValue, percentageValue, onGramsChange, onPercentageChange, onSliderChange)

    /**
     * One macro's row: its name, the grams and the percentage of the calorie goal, each handed
     * back as typed (the fields take input while [enabled]); with a slider callback, a slider over
     * the percentage (0 to 100) whose moves go to it.
     */
    @Composable
    private fun MacroSection(
        label: String,
        enabled: Boolean,
        gramsValue: TextFieldValue,
        percentageValue: TextFieldValue,
        onGramsChange: (Any?) -> Unit,
        onPercentageChange: (Any?) -> Unit,
        onSliderChange: MacrosSliderCallback?,
    ) {
        // Fields on top and the optional slider below, both spanning the full width.
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Name, grams and percentage each get weight 1f, so the row splits into three
                // equal thirds whatever the label's length.
                Text(text = label, modifier = Modifier.weight(1f))
                // Each edit is handed back as the raw TextFieldValue (typed Any? by the callback);
                // nothing here parses or checks it.
                OutlinedTextField(
                    value = gramsValue,
                    onValueChange = { onGramsChange(it) },
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                    singleLine = true,
                    suffix = { Text("g") },
                )
                OutlinedTextField(
                    value = percentageValue,
                    onValueChange = { onPercentageChange(it) },
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                    singleLine = true,
                    suffix = { Text("%") },
                )
            }
            // A null callback hides the slider entirely rather than disabling it; enabled disables
            // it like the fields.
            if (onSliderChange != null) {
                // Text that doesn't parse as a number, such as an empty field or "35%", puts the
                // thumb at 0, and values are clamped, so "120" shows at 100 and "35.5" at 35.5. A
                // move doesn't change the field here: the caller must pass a new percentageValue.
                Slider(
                    value = (percentageValue.text.toFloatOrNull() ?: 0f).coerceIn(0f, 100f),
                    onValueChange = { onSliderChange(it) },
                    valueRange = 0f..100f,
                    enabled = enabled,
                )
            }
        }
    }
}
