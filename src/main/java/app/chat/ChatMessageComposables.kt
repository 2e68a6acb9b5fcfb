package app.chat

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest

// Written from app.compose.lambda.ComposeActionLambda (kind 26), the only caller of this compiled-form composable;
// nothing in the tree builds that kind, and no caller shows what it draws: it draws nothing (reading).
object ChatMessageComposables {
    /** The chat's messages for [request] in [fragment]; [onDismiss] when closed. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ChatMessageList(
        tracker: AnalyticsTracker?, fragment: Fragment?, request: CreateChatAndReplyRequest?, onDismiss: Function0<*>,
        composer: Composer, changed: Int,
    ) {
    }
}
