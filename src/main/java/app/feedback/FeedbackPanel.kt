package app.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R

/**
 * The cancellation flow's step after the reasons were sent, in the compiled form ScreenEventHandlers
 * calls it (its one callback, composer, changed flags): it says the feedback was sent and its button
 * closes the step through [onClose]. No file holds more of its content.
 */
fun FeedbackPanel(onClose: () -> Unit, composer: Composer, changed: Int) = runComposable(composer, changed) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = stringResource(R.string.the_feedback_was_sent_successfully))
        Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) { Text(text = stringResource(R.string.close)) }
    }
}
