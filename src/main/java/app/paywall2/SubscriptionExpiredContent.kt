/*
 * Renders the expired-subscription content for the fragment's current user, shown plain or inside
 * the themed background depending on kind.
 */
package app.paywall2

import androidx.compose.runtime.Composable
import app.theme.ThemedContentWithBackground
import app.paywall2.ExpiredSubscriptionContent as q
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment

class SubscriptionExpiredContent(
    private val fragment: SubscriptionExpiredAndCancelFragment,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // userState must already hold a User at this point, because a null value throws
                // here.
                val userState = fragment.subscriptionViewModel.userState.value!! as User
                userState.q()
            }
            else -> {
                // Any kind other than 0 wraps the same content in the non-coach themed background.
                ThemedContentWithBackground(isCoach = false) {
                    val userState = fragment.subscriptionViewModel.userState.value!! as User
                    userState.q()
                }
            }
        }
    }
}
