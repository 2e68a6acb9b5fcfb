package templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The change-provider screen's content as its compiled form (branelio.ChangeProviderComposable)
 * draws it: the account's sign-in [provider], a button that continues the change for it
 * ([onContinue]: the e-mail sheet for "password", the Google sheet otherwise) and one that signs in
 * with Google again ([onGoogleSignIn]). No file tells more of its layout; [params] is the screen's.
 */
@Composable
fun ExercisePlateTemplate(
    params: ComposeParams,
    provider: String?,
    onGoogleSignIn: () -> Any?,
    onContinue: () -> Any?,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = provider.orEmpty())
        Button(onClick = { onContinue() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.continue_))
        }
        OutlinedButton(onClick = { onGoogleSignIn() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.google))
        }
    }
}
