package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.calories.MacroState
import app.compose.compiled.runComposable
import helpers.SharedHelpers

/** The macro distribution selector in the compiled form ComposableLambdaDispatcher (kind 18) calls it in. */
object MacroDistribution {

    /**
     * The distributions of [state] as rows under their labels, [selected] in bold; a tap hands the
     * distribution to [MacroState.onSelected].
     */
    @JvmStatic
    fun MacroDistributionSelector(selected: String, state: MacroState, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            val context = LocalContext.current
            Column(Modifier.fillMaxWidth()) {
                for (option in state.options) {
                    Text(
                        SharedHelpers.getMacroDistributionLabel(context, option),
                        modifier = Modifier.fillMaxWidth().clickable { state.onSelected(option) }.padding(12.dp),
                        fontWeight = if (option == selected) FontWeight.Bold else FontWeight.Normal,
                        color = if (option == selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    )
                }
            }
        }
    }
}
