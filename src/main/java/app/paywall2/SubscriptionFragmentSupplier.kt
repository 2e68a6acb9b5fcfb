/*
 * Returns a value or runs an action, chosen by type. Type 0 opens the Play Store subscriptions
 * page with ACTION_VIEW. Types 1 and 2 read the source and splash extras, giving an empty string
 * or false if the activity, intent or extra is missing. Other types mark the subscription
 * inactive, show loading and request meals for today, with SubscriptionFragmentHandler type 1 as
 * the callback.
 */
package app.paywall2

import android.content.Intent
import android.net.Uri

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment

import java.util.Date

import app.ui.actions2.ViewUtils.setLoadingVisible

// Lazy values and actions of the subscription expired screen, selected by type
class SubscriptionFragmentSupplier(private val fragment: SubscriptionExpiredAndCancelFragment, private val type: Int) : Function0<Any> {
    override fun invoke(): Any = when(type) {
        0 -> {
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions"),
                )
            )
        }
        1 -> fragment.activity?.intent?.getStringExtra("ARGS_SOURCE") ?: ""
        2 -> fragment.activity?.intent?.getBooleanExtra("IS_FROM_SPLASH", false) ?: false
        else -> {
            fragment.mSharedPreferences.setSubscriptionActive(false)
            setLoadingVisible(fragment, true)
            fragment.mPlanViewmodel.mealsDayFromDailyRecord(
                Date(),
                Date(),
                SubscriptionFragmentHandler(fragment, 1),
            )
            Unit
        }
    }
}
