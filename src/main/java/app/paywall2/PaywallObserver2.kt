/*
 * Handles paywall live-data changes on the activity, with kind choosing the handler. Kind 0 takes
 * a purchase response and passes its arguments to the view model's processSubscription on an IO
 * coroutine. Kind 1 reloads the subscription when the value is false. Any other kind decides
 * whether leaving the paywall redirects for an expired backup or runs the normal back handling.
 */
package app.paywall2

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import chat.ChatSource

class PaywallObserver2(
    private val activity: PayWallActivity,
    private val kind: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                when (val result = value as Response<*>) {
                    is Response.Success -> {
                        val paywallOrigin = activity.paywallOrigin
                        val chatSource = activity.sourceData.value as ChatSource?
                        val sourceCoach = chatSource?.source
                        Log.d("Paywall_coach1", "mPaywallComesFrom = $paywallOrigin, sourceCoach = $sourceCoach")
                        val viewModel = activity.paywallViewModel
                        val origin = activity.paywallOrigin
                        val purchaseArguments = result.data as PurchaseArguments
                        // The work runs in the view model's scope, so it is cancelled when the
                        // view model is cleared, not when the activity goes away.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.processSubscription(origin, purchaseArguments)
                        }
                    }
                    is Response.Error -> result.failure.printStackTrace()
                }
            }
            1 -> {
                if (!(value as Boolean)) {
                    activity.paywallViewModel.loadSubscription()
                }
            }
            else -> {
                value as Boolean
                // A signed-in user who is not premium is redirected. No user, or a premium one,
                // goes to the normal back handling.
                if (activity.dataViewModel.currentUser != null && !activity.isPremium()) {
                    PayWallActivity.redirectIfBackupExpired(activity)
                } else {
                    activity.handleBackPress()
                }
            }
        }
    }
}
