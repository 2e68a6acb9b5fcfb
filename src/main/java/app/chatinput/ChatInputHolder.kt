package app.chatinput

import androidx.compose.runtime.Composer
import app.expiry.ExpiryConfig
import app.expiry.ExpiryPrompt

// Written from app.compose.lambda.ComposeActionLambda (kind 19), the only caller of this compiled-form composable;
// nothing in the tree builds that kind, and no caller shows what it draws: it draws nothing (reading).
object ChatInputHolder {
    /** The input of [prompt]; [onSelect] on an answer, [onDismiss] when closed. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Input(
        prompt: ExpiryPrompt?, config: ExpiryConfig?, onSelect: Function1<*, *>?, onDismiss: Function0<*>?,
        composer: Composer, changed: Int,
    ) {
    }
}
