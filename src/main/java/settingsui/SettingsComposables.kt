package settingsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.restartComposeLambda
import com.dalrivo.technologies.Draleto.R
import app.ui.compose2.SettingsActions
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The settings content in the compiled form app.ui.compose2.ComposeLambda (branch 13) restarts it by. */
object SettingsComposables {
    /** The user's name and e-mail as the settings' rows; a tap hands the row's text to [actions]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SettingsContent(params: ComposeParams, user: User, actions: SettingsActions, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -398361146, changed, 13, user, params, actions) {
            Column(Modifier.fillMaxWidth()) {
                listOf(user.name, user.email).forEach {
                    Text(it, Modifier.fillMaxWidth().clickable { actions.onSettingClick(it) }.padding(16.dp))
                }
            }
        }
}
