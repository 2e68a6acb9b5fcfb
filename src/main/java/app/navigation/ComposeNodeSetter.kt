package app.navigation

import androidx.compose.runtime.Composer
import app.expiry.ExpiryConfig
import app.expiry.ExpiryNotice

// Written from app.compose.lambda.ComposeActionLambda (kind 18), the only caller of this compiled-form composable;
// nothing in the tree builds that kind, and no caller shows what it draws: it draws nothing (reading).

/** The notice of [notice]; [onSelect] on a choice, [onDismiss] when closed. */
@Suppress("UNUSED_PARAMETER")
fun UiHelpers.Companion.ComposeNodeSetter(
    notice: ExpiryNotice?, config: ExpiryConfig?, onSelect: Function1<*, *>?, onDismiss: Function0<*>?,
    composer: Composer, changed: Int,
) {
}
