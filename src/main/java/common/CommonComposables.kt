/*
 * Draws one section: a title line over the user's name, stacked in a column. restartComposeLambda
 * receives the composer, a fixed key, the changed flags, branch 14 and the user, params and title,
 * and runs the drawing block inside it. Only the title and the user's name show on screen.
 */
package common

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

/** Shared composables in the compiled form app.ui.compose2.ComposeLambda (branch 14) restarts them by. */
object CommonComposables {
    /** [title] over the user's name. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TitledSection(params: ComposeParams, title: String, user: User, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 1460330218, changed, 14, user, params, title) {
            // The column fills the width and is inset 16 dp on every side, so both lines start at
            // the same left edge.
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                // The name takes the surrounding text style, not the title's titleMedium.
                Text(user.name)
            }
        }
}
