package network

import app.ui.actions2.ViewUtils
import com.bumptech.glide.requestFocusAndSelectEnd
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.SignUpPasswordFragment

/**
 * Posted work of the sign-up's password step, as on the e-mail step: 0 puts the cursor at the end
 * of the password field, 1 scrolls the form to the bottom (only while the screen is visible).
 */
class PasswordDelayedAction(
    private val fragment: SignUpPasswordFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (!ViewUtils.isViewAvailable(fragment, fragment)) return
        val binding = fragment._binding ?: return
        when (kind) {
            0 -> binding.passwordInput.requestFocusAndSelectEnd()
            else -> if (ViewUtils.isFragmentVisible(fragment)) {
                // 130 == View.FOCUS_DOWN
                binding.scrollView.fullScroll(130)
            }
        }
    }
}
