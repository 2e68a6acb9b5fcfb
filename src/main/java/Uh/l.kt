package Uh

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R

/**
 * A screen of the paywall's Navigation 3 back stack the minifier left as Uh.l ([a]: ScreenContentLambda
 * kind 12, in compiled form: the screen's action, its back step, composer, changed). No file tells its
 * content: the plainest view, a continue button (the action) and a back button.
 */
object l {
    @JvmStatic
    fun a(onContinue: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Content(onContinue, onBack) }

    @Composable
    private fun Content(onContinue: () -> Unit, onBack: () -> Unit) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.continue_))
            }
            TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.compose_back))
            }
        }
    }
}
