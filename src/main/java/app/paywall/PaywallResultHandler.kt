/*
 * A function object, called with an a_2 value, that stores the time returned by
 * AppUtils.addWeekDays(-1, Date()) as the last free-trial call time and then restarts the app at
 * SplashActivity in a new task. The steps are the same for every callbackType value.
 */
package app.paywall

import app.paywall2.PaywallViewModel
import androidx.activity.ComponentActivity as m_2
import h.a_2
import java.util.Date
import kotlin.jvm.internal.Ref.ObjectRef

public class PaywallResultHandler(
    val payWallViewModelRef: ObjectRef<PaywallViewModel?>,
    val context: android.content.Context,
    val activityContext: m_2?,
    val callbackType: Int
) : (a_2) -> Unit {
    override fun invoke(it: a_2) {
        when (callbackType) {
            0 -> {
                // Skipped when the view model holder or its sharedPreferencesDraleto is null; the
                // restart below still happens.
                payWallViewModelRef.element?.sharedPreferencesDraleto?.setLastTimeFreeTrialDataWasCalled(
                    app.util.dates.AppUtils.addWeekDays(-1, Date()).time
                )

                val intent = android.content.Intent(
                    context,
                    com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity::class.java
                )
                // NEW_TASK together with CLEAR_TASK clears the existing task, so SplashActivity
                // becomes its root; nothing starts when activityContext is null.
                intent.flags =
                    android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
                activityContext?.startActivity(intent)
            }

            else -> {
                payWallViewModelRef.element?.sharedPreferencesDraleto?.setLastTimeFreeTrialDataWasCalled(
                    app.util.dates.AppUtils.addWeekDays(-1, Date()).time
                )

                val intent = android.content.Intent(
                    context,
                    com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity::class.java
                )
                // Same flags as in the first branch, with the same effect.
                intent.flags =
                    android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
                activityContext?.startActivity(intent)
            }
        }
    }
}
