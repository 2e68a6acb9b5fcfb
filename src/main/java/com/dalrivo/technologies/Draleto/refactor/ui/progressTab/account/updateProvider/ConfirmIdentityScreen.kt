/*
 * Draws the identity check as a Compose column driven by the AccountViewModel's state flows. The
 * loading flow is passed on to the host's spinner. A confirmed Google re-authentication or
 * password confirmation calls onSuccess. The Google branch only launches the sign-in intent, and
 * its result comes back through googleReauthState. The password branch keeps the typed text in
 * local state and copies it into the view model on submit. It shows the wrong-password text
 * whenever errorState is non-null.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import account.AccountViewModel
import com.dalrivo.technologies.Draleto.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * The identity check before the account's e-mail or provider changes. An account that signs in
 * with Google signs in again with Google ([onGoogleNeeded], then [signInLauncher] opens the
 * Google account picker; its result goes to the view model's re-authentication); any other account
 * gives its password for [domainEmail]. [onSuccess] runs once the identity is confirmed;
 * [onSpinnerLoading] follows the view model's loading state.
 */
@Composable
fun ConfirmIdentityScreen(
    vm: AccountViewModel,
    signInLauncher: ActivityResultLauncher<Intent>,
    domainEmail: String,
    onGoogleNeeded: () -> Unit,
    onSuccess: () -> Unit,
    onSpinnerLoading: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // Each collectAsState recomposes the screen when its flow emits, so the buttons, the field's
    // error mark and the message follow the view model without callbacks.
    val isLoading by vm.isLoading.collectAsState()
    val googleReauth by vm.googleReauthState.collectAsState()
    val passwordConfirmed by vm.passwordUpdated.collectAsState()
    val error by vm.errorState.collectAsState()
    var password by remember { mutableStateOf("") }
    // Any provider other than "google.com", null included, gets the password form.
    val isGoogle = vm.userProviderType == "google.com"

    // Keyed on isLoading, so the host hears each change of the loading state and also the first
    // value on entry.
    LaunchedEffect(isLoading) { onSpinnerLoading(isLoading) }
    // Runs again when either flag changes. passwordUpdated is set back to null before onSuccess,
    // so the same password confirmation does not call onSuccess a second time.
    LaunchedEffect(googleReauth, passwordConfirmed) {
        if (googleReauth == true || passwordConfirmed == true) {
            vm.passwordUpdated.value = null
            onSuccess()
        }
    }

    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        Text(text = stringResource(R.string.confirm_identity_title))
        Spacer(modifier = Modifier.height(8.dp))
        if (isGoogle) {
            Text(text = stringResource(R.string.confirm_identity_google_message, domainEmail))
            Spacer(modifier = Modifier.height(24.dp))
            // Disabled while loading, so a second account picker cannot be opened during a running
            // re-authentication.
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
                onClick = {
                    onGoogleNeeded()
                    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestIdToken(context.getString(R.string.web_client_id))
                        .build()
                    signInLauncher.launch(GoogleSignIn.getClient(context, options).signInIntent)
                },
            ) {
                Text(text = stringResource(R.string.confirm_identity_continue_google))
            }
        } else {
            Text(text = stringResource(R.string.confirm_identity_password_message, domainEmail))
            Spacer(modifier = Modifier.height(16.dp))
            // The field is single-line and masked. It is marked as an error for any non-null
            // errorState until the next submit clears it.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = password,
                onValueChange = { password = it },
                singleLine = true,
                isError = error != null,
                visualTransformation = PasswordVisualTransformation(),
                label = { Text(text = stringResource(R.string.confirm_identity_password_hint)) },
            )
            // Any error shows this text, whatever the cause the view model stored.
            if (error != null) {
                Text(text = stringResource(R.string.login_user_password_incorrect_description))
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Enabled only with a typed password and no load running. The click clears the
            // previous error first, so the field is no longer marked until the new attempt
            // reports.
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading && password.isNotEmpty(),
                onClick = {
                    vm.errorState.value = null
                    vm.password = password
                    // An empty new password only re-authenticates with the e-mail credential.
                    vm.confirmAndUpdatePassword(null, "", password, false)
                },
            ) {
                Text(text = stringResource(R.string.continue_))
            }
        }
    }
}
