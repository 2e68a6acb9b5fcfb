package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runRestartable
import app.ui.compose2.ComposeSwitchLambda
import selector.SelectorState
import selectorui.SelectorStyle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDatePickerState
import androidx.fragment.app.Fragment
import app.ui.compose2.restartComposeLambda
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import progressdata.ProgressUiState
import java.text.DateFormat

/** Shared composables in the compiled form their restart blocks (app.ui.compose2.ComposeSwitchLambda) call them by. */
object SharedComposables {
    /**
     * A row of the options of [state] under the title [titleRes] (shown when [showTitle]; a tap on it
     * calls [onClick]); tapping an option, while [enabled], chooses it and hands it to [onSelect].
     */
    @JvmStatic
    fun SelectorRow(
        showTitle: Boolean, titleRes: Int, enabled: Boolean, state: SelectorState, onSelect: (Any?) -> Unit,
        onClick: () -> Unit, style: SelectorStyle, composer: Composer, changed: Int,
    ) = runRestartable(
        composer, -1338906436, changed,
        ComposeSwitchLambda(showTitle, titleRes, enabled, state, onSelect, onClick, style, 0),
    ) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            if (showTitle) Text(stringResource(titleRes), Modifier.clickable(onClick = onClick))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                state.options.forEachIndexed { index, option ->
                    Text(
                        option,
                        Modifier.clickable(enabled) {
                            state.selected = index
                            onSelect(option)
                        }.padding(8.dp),
                        color = if (index == state.selected) style.selectedColor else style.unselectedColor,
                    )
                }
            }
        }
    }

    /** [title] over a date picker (ComposeLambda branch 3 restarts it). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun DateScreen(params: ComposeParams, fragment: Fragment, title: String, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -1187502931, changed, 3, params, fragment, title) {
            Column(Modifier.fillMaxWidth()) {
                Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
                DatePicker(rememberDatePickerState())
            }
        }

    /**
     * The progress screen: the weights of [state], newest first, each with its day, or a spinner while
     * it loads (ComposeLambda branch 28 restarts it).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ProgressScreen(state: ProgressUiState, params: ComposeParams, provider: h.d_2, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 433170921, changed, 28, state, params, provider) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                if (state.isLoading) CircularProgressIndicator()
                state.weights.asReversed().forEach {
                    Row(Modifier.fillMaxWidth()) {
                        Text(DateFormat.getDateInstance().format(it.registrationDateUTC), Modifier.weight(1f))
                        Text(it.getValueInLbs().orEmpty())
                    }
                }
            }
        }
}
