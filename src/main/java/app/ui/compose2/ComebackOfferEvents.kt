package app.ui.compose2

import android.os.Bundle
import app.sync.DraletoEventLogger

/**
 * The returning user's offer was acted on ([action], "update" when they redo their plan, LambdaDispatcher
 * 27): logged as "comebackOffer" with the action and whether the user is premium.
 */
fun DraletoEventLogger.logComebackOffer(action: String, isPremium: Boolean) {
    val bundle = Bundle()
    bundle.putString("action", action)
    bundle.putBoolean("isPremium", isPremium)
    logEvent(bundle, "comebackOffer")
}
