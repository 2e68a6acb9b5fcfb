/*
 * Chooses one of two keyboard-related UI steps by caseId: either it focuses the password field
 * with the cursor at its end and requests the soft keyboard, or it scrolls the form to its bottom.
 * Both steps run only when ViewUtils.isKeyboardOpen reports true.
 */
package app.login.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginPasswordFragment

class LoginFocusScrollTask(
    private val fragment: LoginPasswordFragment,
    private val caseId: Int
) : Runnable {

    override fun run() {
        when (caseId) {

            // Request focus on the password input and show the keyboard
            0 -> {
                if (ViewUtils.isKeyboardOpen(fragment, fragment)) {
                    fragment.binding.passwordInput.requestFocus()
                    // Setting the selection to length() puts the cursor after the existing text.
                    // For example, 8 typed characters put it at index 8.
                    fragment.binding.passwordInput.setSelection(
                        fragment.binding.passwordInput.length()
                    )
                    val imm =
                        fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(
                        fragment.binding.passwordInput,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                }
            }

            // Scroll to bottom
            else -> {
                // The scroll needs both checks to pass; if either fails, nothing changes.
                if (ViewUtils.isKeyboardOpen(fragment, fragment) &&
                    ViewUtils.isScrollable(fragment)
                ) {
                    println("smooth scroll to")
                    fragment.binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                }
            }
        }
    }
}
