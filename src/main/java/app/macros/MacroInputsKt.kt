package app.macros

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.goals.MacroFieldConfig
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The macro settings' input rows under the name their restart lambda calls (app.actions2
 * ScreenContentLambda variant 2), in compiled form (the composer and $changed last).
 */
object MacroInputsKt {
    @JvmStatic
    fun CarbsInput(
        enabled: Boolean,
        params: ComposeParams,
        carbsValue: TextFieldValue,
        carbsPercentageValue: TextFieldValue,
        macroDistributionSelected: String,
        onCarbsGramsChange: (TextFieldValue) -> Unit,
        onCarbsPercentageChange: (TextFieldValue) -> Unit,
        fieldConfig: MacroFieldConfig,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed and 1) {
        CarbsInput(enabled, params, carbsValue, carbsPercentageValue, macroDistributionSelected,
            onCarbsGramsChange, onCarbsPercentageChange, fieldConfig)
    }
}

/**
 * The carbohydrates row: the carbohydrates' name for the chosen split, the grams and the percentage of the calorie goal, each handed
 * back as typed. The fields take input while [enabled].
 */
@Composable
fun CarbsInput(
    enabled: Boolean,
    params: ComposeParams,
    carbsValue: TextFieldValue,
    carbsPercentageValue: TextFieldValue,
    macroDistributionSelected: String,
    onCarbsGramsChange: (TextFieldValue) -> Unit,
    onCarbsPercentageChange: (TextFieldValue) -> Unit,
    fieldConfig: MacroFieldConfig,
) {
    // The split's carbohydrate name, as Preferences.carbsLabel picks it (net carbs for keto).
    val label = stringResource(if (macroDistributionSelected == "Keto") 2132019784 else 2132017578)
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, modifier = Modifier.weight(1f))
        OutlinedTextField(
            value = carbsValue,
            onValueChange = onCarbsGramsChange,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            singleLine = true,
            suffix = { Text("g") },
            keyboardOptions = fieldConfig.keyboardOptions,
        )
        OutlinedTextField(
            value = carbsPercentageValue,
            onValueChange = onCarbsPercentageChange,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            singleLine = true,
            suffix = { Text("%") },
            keyboardOptions = fieldConfig.keyboardOptions,
        )
    }
}
