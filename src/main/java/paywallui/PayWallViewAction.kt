package paywallui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.paywall.PayWallDismissEvent

/**
 * Acts on a paywall dismiss event: once per event that came (not null, not the FallBack shown before
 * any event), onHandled runs. It draws nothing (a reading: no file tells more).
 */
@Composable
fun PayWallViewAction(event: Any?, onHandled: () -> Unit) {
    if (event != null && event !== PayWallDismissEvent.FallBack) {
        LaunchedEffect(event) {
            onHandled()
        }
    }
}
