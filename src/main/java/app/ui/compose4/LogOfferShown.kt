/*
 * Logs a winBackOfferShown analytics event through the paywall view model's payWallConfig, with
 * the offer id under the notificationID key.
 */
package app.ui.compose4

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.paywall2.PaywallViewModel
import kotlin.jvm.internal.Ref

class LogOfferShown(
    private val providerRef: MutableState<OfferState?>,
    private val logger: Ref.ObjectRef<PaywallViewModel?>
) {
    suspend fun log() {
        // Nothing is logged when the offer or its id is null. A null ref, config or returned
        // logger also ends the chain without logging.
        if (providerRef.value?.id != null) {
            val bundle = bundleOf("notificationID" to (providerRef.value?.id ?: ""))
            logger.element?.payWallConfig?.logAndGetAnalytics(
                " ======= winBackOfferShown ", bundle, " ==========", "LogEvent"
            )?.log(
                bundle,
                "winBackOfferShown"
            )
        }
    }
}
