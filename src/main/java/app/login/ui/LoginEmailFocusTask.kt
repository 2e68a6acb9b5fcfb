/*
 * Runs one of two view tasks for the email login screen, chosen by caseIndex, and each runs only
 * when ViewUtils.isFragmentReady accepts the fragment. Case 0 scrolls to the bottom while the
 * keyboard is visible. Any other case focuses the email field, moves the cursor to its end and
 * asks for the soft keyboard.
 */
package app.login.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginEmailFragment

class LoginEmailFocusTask(
    private val fragment: LoginEmailFragment,
    private val caseIndex: Int,
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                // The readiness check comes before every binding!! access in this branch.
                if (ViewUtils.isFragmentReady(fragment, fragment)) {
                    if (ViewUtils.isKeyboardVisible(fragment)) {
                        println("smooth scroll to")
                        (fragment.binding!!.scrollView as ScrollView).fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
            else -> {
                if (ViewUtils.isFragmentReady(fragment, fragment)) {
                    (fragment.binding!!.emailInput as EditText).requestFocus()
                    // Setting the selection to the text length puts the cursor after the last
                    // character, for example position 5 for "hello".
                    val length = (fragment.binding!!.emailInput as EditText).length()
                    (fragment.binding!!.emailInput as EditText).setSelection(length)
                    (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput((fragment.binding!!.emailInput as EditText), InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }
}
