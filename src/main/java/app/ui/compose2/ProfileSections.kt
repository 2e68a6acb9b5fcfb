package app.ui.compose2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import usersettings.UserSettingsState

// Written from ComposeBooleanLambda, the only caller (compiled form: changed flags, composer, the
// screen's params and a flag).
object ProfileSections {
    /** The profile's parameters section: a titled row whose switch starts at [enabled]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ParamsSection(changed: Int, composer: Composer, params: ComposeParams, enabled: Boolean) =
        runComposable(composer, changed) { LabelledToggle("Params", enabled) }

    /** The user's name and e-mail, or a spinner while [state] is loading (ComposeLambda branch 1 restarts it). */
    @JvmStatic
    fun UserSection(user: User, state: UserSettingsState, params: ComposeParams, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 2069519786, changed, 1, user, state, params) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                if (state.isLoading) CircularProgressIndicator() else { Text(user.name); Text(user.email) }
            }
        }
}

/** A row with [label] and a switch that starts at [initial] and follows the user's taps. */
@Composable
internal fun LabelledToggle(label: String, initial: Boolean) {
    var checked by remember(initial) { mutableStateOf(initial) }
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = { checked = it })
    }
}
