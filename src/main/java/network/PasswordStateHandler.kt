package network

import android.content.Intent
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.SignUpPasswordFragment

/**
 * The sign-up's answer on the password step (kind 1): once the account exists the spinner goes
 * and the paywall opens for a result (FROM_ONBOARDING), whose return finishes the onboarding (the
 * screen's launcher callback); a failure only takes the spinner away, the failure observer shows
 * the message. Null (nothing asked yet) does nothing.
 */
class PasswordStateHandler(
    private val fragment: SignUpPasswordFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> when (value) {
                is Response.Success<*> -> {
                    fragment.stateHolder.hide()
                    fragment.passwordViewModel.state.value = null
                    val intent = Intent(fragment.requireContext(), PayWallActivity::class.java)
                    intent.putExtra("FROM_ONBOARDING", true)
                    fragment.activityResultLauncher.launch(intent)
                }
                is Response.Error -> fragment.stateHolder.hide()
                else -> Unit
            }
            else -> throw IllegalArgumentException("PasswordStateHandler kind $kind")
        }
        return Unit
    }
}
