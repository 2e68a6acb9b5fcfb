/*
 * Draws a sheet's support content: one text button, labelled with the support address, that opens
 * an email app addressed to it, and a back handler that sends back presses to the exit alert while
 * enabled. The public entry b passes only four of its arguments on to the private composable.
 */
package Re

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/**
 * The content of the sheet ComposeScreenLambda kind 1 draws, in compiled form: the support address
 * ([emailSupport], a tap writes to it), and while [enabled] the back press asks first ([onShowExitAlert]).
 */
object S0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        host: Pe.a0_2,
        enabled: Boolean,
        homeViewModel: Any?,
        plannerViewModel: Any?,
        viewModel: app.database.A1_2,
        otherViewModel: app.diary.Y1_2,
        analytics: Any?,
        emailSupport: String,
        onShowExitAlert: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) { SupportContent(host, enabled, emailSupport, onShowExitAlert) }
}

@Composable
private fun SupportContent(host: Pe.a0_2, enabled: Boolean, emailSupport: String, onShowExitAlert: () -> Unit) {
    // While enabled is false the handler is off, and back presses go to the dispatcher's other
    // handlers.
    BackHandler(enabled = enabled) { onShowExitAlert() }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = {
            try {
                // ACTION_SENDTO with a mailto URI is answered only by email apps. If none is
                // installed, the ActivityNotFoundException is caught and the tap does nothing.
                host.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailSupport")))
            } catch (e: ActivityNotFoundException) {
            }
        }) {
            Text(text = emailSupport)
        }
    }
}
