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
}
