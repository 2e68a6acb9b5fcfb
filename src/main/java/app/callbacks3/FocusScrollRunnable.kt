/*
 * A Runnable for the e-mail sign-up screen whose caseIndex picks the work. Case 0 passes the
 * e-mail field to com.bumptech.glide.d_2.R once the view is available. Other cases scroll the
 * scroll view to its bottom, but only while the view is available and the fragment is visible.
 */
package app.callbacks3

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.SignUpEmailFragment

class FocusScrollRunnable(
    private val fragment: SignUpEmailFragment,
    private val caseIndex: Int
) : Runnable {
    override fun run() {
        when (this.caseIndex) {
            0 -> {
                val fragment = this.fragment
                if (ViewUtils.isViewAvailable(fragment, fragment)) {
                    com.bumptech.glide.d_2.R(fragment.binding.edtEmail)
                }
            }

            else -> {
                val fragment = this.fragment
                // Both branches read the binding, so they run only after ViewUtils.isViewAvailable
                // confirms the view.
                if (ViewUtils.isViewAvailable(fragment, fragment) && ViewUtils.isFragmentVisible(fragment)) {
                    println("smooth scroll to")
                    // 130 == View.FOCUS_DOWN
                    fragment.binding.scrollView.fullScroll(130)
                }
            }
        }
    }
}
