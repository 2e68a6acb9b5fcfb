/*
 * Serves the login options fragment as both a window-insets listener and an ActivityResultCallback
 * for the Google sign-in intent. For insets, it sets a bottom offset from the cutout insets and a
 * top padding from the system bar insets, and the layout it adjusts depends on
 * showPasswordHintLazy. For the activity result, a successful result's account ID token is stored
 * in the view model before loadSignInStatus is called.
 */
package app.login.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener as v_2
import androidx.core.view.WindowInsetsCompat as z0_2
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException as j_2
import com.google.android.gms.auth.api.signin.GoogleSignIn
import app.sync.b
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment
import app.ui.actions2.dpToPx
import app.ui.actions2.setVisible
import androidx.activity.result.ActivityResult as a_2
import androidx.activity.result.ActivityResultCallback as b_2

/**
 * Applies window insets to the login options layout and handles the Google sign-in result.
 */
class LoginOptionsInsetsListener(
    val fragment: LoginOptionsFragment,
) : b_2<a_2>, v_2 {
    override fun onApplyWindowInsets(v: View, insets: z0_2): z0_2 {
        val current = insets
        val systemBarInsets = current.getInsets(519)
        val cutout = current.getInsets(2)

        // When showPasswordHintLazy is true, only the root's bottom padding changes; otherwise the
        // two bottom margins change. For example, if dpToPx(25f) returns 50 and cutout.bottom is
        // 30, the bottom offset is 80 px.
        if (fragment.showPasswordHintLazy.value as Boolean) {
            val root = fragment.binding!!.root
            val desiredInset = dpToPx(25.0f) + cutout.bottom
            root.setPadding(
                root.getPaddingLeft(),
                root.getPaddingTop(),
                root.getPaddingRight(),
                desiredInset
            )
        } else {
            // The layoutParams are assigned back because that requests a new layout, which editing
            // the margin in place does not. The footer uses 35 dp against the buttons' 25 dp.
            val buttonsMargins = fragment.binding!!
                .buttonsContainer.layoutParams as ViewGroup.MarginLayoutParams
            buttonsMargins.bottomMargin = dpToPx(25.0f) + cutout.bottom
            fragment.binding!!
                .buttonsContainer.layoutParams = buttonsMargins

            val footerMargins = fragment.binding!!
                .footerText.layoutParams as ViewGroup.MarginLayoutParams
            footerMargins.bottomMargin = dpToPx(35.0f) + cutout.bottom
            fragment.binding!!
                .footerText.layoutParams = footerMargins
        }

        // The top padding follows systemBarInsets.top and the bottom padding is forced to 0. The
        // insets are returned unconsumed, so child views still receive them.
        v.setPadding(
            v.getPaddingLeft(),
            systemBarInsets.top,
            v.getPaddingRight(),
            0,
        )
        return insets
    }

    override fun onActivityResult(result: a_2) {
        val responseCode = result.resultCode
        fragment.firebaseAnalytics?.b(
            Bundle().apply {
                putString("signinnn", responseCode.toString())
            },
            "SignInGoogleRESPONSE",
        )
        println("result.resultttCODE $responseCode")
        // The progress bar is hidden for every result code, before the code is checked.
        fragment.binding!!.progressBar.setVisible(false)
        // Only result code -1 reads the account; any other code ends here.
        if (responseCode == -1) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                // getResult rethrows a failed task's ApiException, which the catch handles. The !!
                // on account and on idToken throw NullPointerException, which is not caught;
                // idToken is null unless the sign-in options requested an ID token.
                val account: GoogleSignInAccount = task.getResult(j_2::class.java)!!
                println("firebaseAuthWithGoogle:" + account.email)
                fragment.firebaseAnalytics?.b(
                    Bundle(),
                    "SignInGoogleRESPONSEOK",
                )
                fragment.viewModel.idToken = account.idToken!!
                fragment.loadSignInStatus()
            } catch (e: j_2) {
                // After an ApiException, neither idToken nor loadSignInStatus is touched.
                yb.b_2.a().b(e)
                println(e.toString())
            }
        }
    }
}
