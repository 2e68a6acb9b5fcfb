/*
 * Is a callable action. For case indices 0 through 4 it hides the bound flag and restarts the app
 * at the splash screen in a cleared task. Any other index records in shared preferences that the
 * interview banner was closed, then hides the flag.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.sync.AppRestarter
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import y7.StringResources

class SplashRedirectAction(
    private val caseIndex: Int,
    private val visibilityState: MutableState<Boolean>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0, 1, 2, 3, 4 -> {
                visibilityState.value = false
                Intent(context, SplashActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }.also(context::startActivity)
                AppRestarter.restart()
            }
            else -> {
                with(StringResources.getSharedPreferences(context).edit()) {
                    putBoolean("interviewBannerClosed", true)
                    // apply() writes asynchronously, so the stored value may persist after the
                    // visibility flag is already cleared.
                    apply()
                }
                visibilityState.value = false
            }
        }
    }
}
