package account

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import settings.SettingsViewModel
import subscription.SubscriptionViewModel

/*
 * Parts of the settings' compose screens in util.AppUtils, in the compiled form those screens use.
 */

/**
 * The effect util.AppUtils.infoScreenContent starts once when the screen enters composition (a
 * suspend lambda in compiled form: Function2 of CoroutineScope and Continuation). No file tells what
 * it does with the screen's view model, which has no members yet, so it only runs to completion.
 */
class ScreenEnteredEffect(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}

/**
 * The content util.AppUtils.premiumGate shows inside the app theme once the subscription says the
 * user is premium, as a (composer, changed) lambda. No file tells what the premium part of the
 * settings holds, so it shows the user it was given: the user's name.
 */
class PremiumGateContent(
    private val subscriptionViewModel: SubscriptionViewModel?,
    private val user: User,
    private val viewModel: SettingsViewModel,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Text(user.name)
    }

    override fun invoke(composer: Composer, changed: Int) {
        runComposable(composer, changed, content)
    }
}
