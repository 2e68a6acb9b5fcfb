package app.banner

import androidx.compose.runtime.Composer
import app.expiry.ExpiryConfig
import app.expiry.ExpiryContent

// Written from app.compose.lambda.ComposeActionLambda (kind 17), the only caller of this compiled-form composable;
// nothing in the tree builds that kind, and no caller shows what it draws: it draws nothing (reading).
object ExpiryBannerKt {
    /** The banner of [content]; [onSelect] on a choice, [onDismiss] when closed. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ExpiryBanner(
        content: ExpiryContent?, config: ExpiryConfig?, onSelect: Function1<*, *>?, onDismiss: Function0<*>?,
        composer: Composer, changed: Int,
    ) {
    }
}
