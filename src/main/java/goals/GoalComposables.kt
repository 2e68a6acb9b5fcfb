/*
 * Draws a goal card for compiled callers: GoalCard takes the card's arguments plus the composer
 * and changed flags and passes them, with a fixed group key and branch number, to
 * restartComposeLambda, which runs the card body. The body reads only the state's title and
 * progress and forwards button taps straight to the caller's lambdas, keeping no state of its own.
 */
package goals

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
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import goalstate.GoalUiState

/** The goal card in the compiled form app.ui.compose2.ComposeLambda (branch 21) restarts it by. */
object GoalComposables {
    /** The goal's title and progress bar; [onEdit] and [onClose] are its two buttons. */
    @JvmStatic
    fun GoalCard(state: GoalUiState, onEdit: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -520316792, changed, 21, state, onEdit, onClose) {
            Card(Modifier.fillMaxWidth().padding(8.dp)) {
                Column(Modifier.padding(12.dp)) {
                    Text(state.title, style = MaterialTheme.typography.titleMedium)
                    // The progress goes in as a lambda, so the bar reads state.progress when it
                    // draws; a value of 0.5 fills half the bar.
                    LinearProgressIndicator({ state.progress }, Modifier.fillMaxWidth())
                    Row {
                        // Button labels come from string resources, so they follow the app's
                        // language.
                        TextButton(onEdit) { Text(stringResource(R.string.edit)) }
                        TextButton(onClose) { Text(stringResource(R.string.close)) }
                    }
                }
            }
        }
}
