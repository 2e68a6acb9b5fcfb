package paywall

import androidx.compose.runtime.Composable
import app.paywall2.SubscriptionExpiredContent
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment

/**
 * The compose content of the expired-subscription screen: the user's expired plan, inside the app
 * theme with its background (SubscriptionExpiredContent kind 1 wraps kind 0's content in it).
 */
@Composable
fun SubscriptionExpiredScreen(fragment: SubscriptionExpiredAndCancelFragment) {
    SubscriptionExpiredContent(fragment, 1)()
}
