/*
 * Draws the progress summary: the user's name, with an add-weight button and a photos button in a
 * row beneath it. The body runs through restartComposeLambda, which gets the composer, a fixed
 * key, the change flags, branch number 29 and the three arguments. The two handlers are passed
 * straight to the buttons, so a tap calls them with no argument.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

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
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The progress summary in the compiled form app.ui.compose2.ComposeLambda (its last branch) restarts it by. */
object ProgressSummaryComposables {
    /** The user's name with the add-weight ([onAddWeight]) and photos ([onPhotos]) buttons. */
    @JvmStatic
    fun ProgressSummary(user: User, onAddWeight: () -> Unit, onPhotos: () -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -905478021, changed, 29, user, onAddWeight, onPhotos) {
            // The 16dp padding insets both the name and the button row inside the full width.
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                // The name is read from user on each run of the block, so a new User object
                // redraws it.
                Text(user.name, style = MaterialTheme.typography.titleMedium)
                Row {
                    // The labels are resolved from string resources, so they follow the current
                    // locale.
                    TextButton(onAddWeight) { Text(stringResource(R.string.button_add_weight)) }
                    TextButton(onPhotos) { Text(stringResource(R.string.photos)) }
                }
            }
        }
}
