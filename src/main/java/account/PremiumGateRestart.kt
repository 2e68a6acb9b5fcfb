package account

import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import settings.SettingsViewModel
import subscription.SubscriptionViewModel
import util.AppUtils

/**
 * The restart block of [AppUtils.premiumGate]: on recomposition it runs the gate again with the same
 * view models and user. [kind] tells apart the gate's three outcomes (0 premium state unknown, 1 not
 * premium, 2 premium), which all restart the same way.
 */
class PremiumGateRestart(
    private val subscriptionViewModel: SubscriptionViewModel?,
    private val viewModel: SettingsViewModel,
    private val user: User,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppUtils.premiumGate(subscriptionViewModel, viewModel, user, composer, T0.t_2.K(changed or 1))
    }
}
