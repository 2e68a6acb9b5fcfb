package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * The last step of cancelling the subscription: a store subscription is cancelled in Google Play,
 * so the screen opens Play's subscriptions page (in the Play Store app, else in the browser);
 * [onBack] leaves the flow.
 */
@Composable
fun CancellationScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text("Cancel your subscription", style = MaterialTheme.typography.headlineSmall)
        Text(
            "Your subscription is managed by Google Play. Open your subscriptions there and choose " +
                "Cancel; you keep your plan until the end of the period you paid for.",
            style = MaterialTheme.typography.bodyMedium
        )
        Button(onClick = { openPlaySubscriptions(context) }, modifier = Modifier.fillMaxWidth()) {
            Text("Open Google Play subscriptions")
        }
        TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
            Text("Back")
        }
    }
}

private const val PLAY_SUBSCRIPTIONS = "https://play.google.com/store/account/subscriptions"

/** Play's subscriptions page, in the Play Store app when it is installed. */
private fun openPlaySubscriptions(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_SUBSCRIPTIONS)).setPackage("com.android.vending")
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_SUBSCRIPTIONS)))
    }
}
