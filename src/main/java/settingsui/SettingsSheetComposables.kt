/*
 * Shows the settings bottom sheet through restartComposeLambda, which gets the composer, a fixed
 * key, the changed flags, branch 16 and the sheet's inputs (user, params, onDismiss) along with
 * the content to draw.
 */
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
import androidx.compose.material3.ModalBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The settings sheet in the compiled form app.ui.compose2.ComposeLambda (branch 16) restarts it by. */
object SettingsSheetComposables {
    /** A bottom sheet with the user's name and a close button; closing it calls [onDismiss]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SettingsSheet(user: User, params: ComposeParams, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 1861205436, changed, 16, user, params, onDismiss) {
            // onDismiss is the sheet's dismiss request, so a swipe down or a tap outside calls it,
            // just as the close button does.
            ModalBottomSheet(onDismiss) {
                Text(user.name, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
                // This file keeps no visibility state, so the sheet stays shown until the caller
                // stops composing it after onDismiss.
                TextButton(onDismiss) { Text(stringResource(R.string.close)) }
            }
        }
}
