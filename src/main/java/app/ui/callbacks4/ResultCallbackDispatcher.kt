package app.ui.callbacks4

import android.content.Intent
import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity

/**
 * An observer of a screen's result whose handling is chosen by [kind]; [target] is the screen.
 * Kind 1: the splash's session check (LoginViewModel.checkUserSessionExpired, true while the
 * session is valid): a valid session, or a check that failed (offline), goes on to the main screen;
 * an expired one starts the onboarding in a new task, where the user signs in again.
 */
class ResultCallbackDispatcher(val target: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val activity = target as SplashActivity
                val response = value as Response<*>?
                if (response is Response.Success && response.data == false) {
                    val intent = Intent(activity, OnBoardingActivity::class.java)
                    activity.addClearStackFlags(intent)
                    activity.startActivity(intent)
                } else {
                    activity.continueToMain()
                }
            }
        }
    }
}
