package branelio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The content of the change-provider screen for the account's sign-in [provider], as the screen
 * builds it with named callbacks (the Java ChangeProviderComposable is the compiled form that reads
 * the screen's view models instead):
 * - "password": the new e-mail and the password, handed to [onRequestUpdateEmailCallback]; an empty
 *   field is reported through [onSetModalErrorMessage];
 * - "google.com", "apple.com", "facebook.com": one button that asks [onRequestUpdateGoogleCallback],
 *   [onRequestUpdateAppleCallback] or [onRequestUpdateFacebookCallback] for the switch, with a
 *   callback that closes the modal ([onDismissModal]) once the e-mail is sent.
 * Each request gets a tracker: true shows a spinner instead of the buttons until the caller puts
 * it back to false. [onClearGoogleLogin] and [onClearLogin] are the caller's to run when it signs
 * the old account out; [context] is the screen.
 */
fun ChangeProviderComposable(
    context: Fragment,
    provider: String,
    onRequestUpdateEmailCallback: (MutableStateFlow<Boolean>, String, String) -> Unit,
    onRequestUpdateGoogleCallback: (MutableStateFlow<Boolean>, () -> Unit) -> Unit,
    onRequestUpdateAppleCallback: (MutableStateFlow<Boolean>, () -> Unit) -> Unit,
    onRequestUpdateFacebookCallback: (MutableStateFlow<Boolean>, () -> Unit) -> Unit,
    onClearGoogleLogin: () -> Unit,
    onClearLogin: () -> Unit,
    onSetModalErrorMessage: (String) -> Unit,
    onDismissModal: () -> Unit,
): @Composable () -> Unit = {
    ChangeProviderContent(
        provider,
        onRequestUpdateEmailCallback,
        onRequestUpdateGoogleCallback,
        onRequestUpdateAppleCallback,
        onRequestUpdateFacebookCallback,
        onSetModalErrorMessage,
        onDismissModal,
    )
}

@Composable
private fun ChangeProviderContent(
    provider: String,
    onRequestUpdateEmailCallback: (MutableStateFlow<Boolean>, String, String) -> Unit,
    onRequestUpdateGoogleCallback: (MutableStateFlow<Boolean>, () -> Unit) -> Unit,
    onRequestUpdateAppleCallback: (MutableStateFlow<Boolean>, () -> Unit) -> Unit,
    onRequestUpdateFacebookCallback: (MutableStateFlow<Boolean>, () -> Unit) -> Unit,
    onSetModalErrorMessage: (String) -> Unit,
    onDismissModal: () -> Unit,
) {
    val tracker = remember { MutableStateFlow(false) }
    val loading by tracker.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (provider == "password") {
            var email by remember { mutableStateOf("") }
            var password by remember { mutableStateOf("") }
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                label = { Text(stringResource(R.string.refactor_change_provider_email_hint)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                label = { Text(stringResource(R.string.confirm_identity_password_hint)) },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                modifier = Modifier.fillMaxWidth(),
            )
            val required = stringResource(R.string.warning_all_fields_required)
            if (loading) {
                CircularProgressIndicator()
            } else {
                Button(
                    onClick = {
                        if (email.isBlank() || password.isEmpty()) {
                            onSetModalErrorMessage(required)
                        } else {
                            onRequestUpdateEmailCallback(tracker, email.trim(), password)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.update)) }
            }
        } else {
            val (label, request) = when (provider) {
                "google.com" -> R.string.banner_account_change_google to onRequestUpdateGoogleCallback
                "apple.com" -> R.string.banner_account_change_apple to onRequestUpdateAppleCallback
                "facebook.com" -> R.string.banner_account_change_facebook to onRequestUpdateFacebookCallback
                else -> return@Column
            }
            if (loading) {
                CircularProgressIndicator()
            } else {
                Button(
                    onClick = { request(tracker, onDismissModal) },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(label)) }
            }
        }
    }
}
