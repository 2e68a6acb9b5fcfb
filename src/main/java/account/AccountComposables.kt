/*
 * Shows a user's name as a title with their e-mail below it, and only the e-mail line reacts to
 * taps. AccountSection passes its body to restartComposeLambda together with a fixed key, the
 * changed flags and its arguments.
 */
package account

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
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The account's composables in the compiled form app.ui.compose2.ComposeLambda (branch 15) restarts them by. */
object AccountComposables {
    /** The user's name and e-mail; a tap on the e-mail hands the user to [onClick]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun AccountSection(user: User, params: ComposeParams, onClick: (Any?) -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 1994631427, changed, 15, user, params, onClick) {
            // Takes the full width with 16 dp padding on every side, so both lines start at the
            // same inset.
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                // The name uses the theme's titleMedium style, while the e-mail keeps the default
                // text style.
                Text(user.name, style = MaterialTheme.typography.titleMedium)
                // The name line has no click handler, so tapping it does nothing.
                Text(user.email, Modifier.clickable { onClick(user) })
            }
        }
}
