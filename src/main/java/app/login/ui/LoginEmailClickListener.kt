/*
 * Handles two buttons of the email login screen, picked by caseIndex. Case 0 validates the typed
 * email. A valid address is stored as the first credential and the screen navigates on; an invalid
 * one shows and shakes the error view. Any other case disables the close button and posts
 * "closeBottomSheet" to the view model's bottomSheetEvents.
 */
package app.login.ui

import android.util.Patterns
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.actions2.ViewUtils
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginEmailFragment

class LoginEmailClickListener(
    private val fragment: LoginEmailFragment,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (caseIndex) {
            0 -> {
                // Acting only while the current destination is emailLoginFragment means a second
                // tap is dropped once navigation has moved on; a null destination maps to -1 and
                // never matches.
                if ((app.util4.AppUtils.getFragmentStore(fragment).currentDestination?.id ?: -1) == R.id.emailLoginFragment) {
                    val email = (fragment.binding!!.emailInput as EditText).text.toString()
                    if (!(email.length == 0) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        (fragment.binding!!.layoutEmailError as ConstraintLayout).visibility = View.INVISIBLE
                        // Replaces only the first element of the pair and keeps the second
                        // credential.
                        fragment.getViewModel().credentials = Pair(email, fragment.getViewModel().credentials.second)
                        app.util4.AppUtils.getFragmentStore(fragment).navigate(NavigationAction(R.id.action_emailLoginFragment_to_logOptionsFragment2))
                    } else {
                        val animation = AnimationUtils.loadAnimation(fragment.context, R.anim.shake)
                        println("email is not valid")
                        ViewUtils.setVisible((fragment.binding!!.layoutEmailError as ConstraintLayout), true)
                        (fragment.binding!!.layoutEmailError as ConstraintLayout).startAnimation(animation)
                    }
                }
            }
            else -> {
                if ((app.navigation.UiHelpers.findNavController(fragment).currentDestination?.id ?: -1) == R.id.emailLoginFragment) {
                    (fragment.binding!!.closeButton as ImageView).isEnabled = false
                    fragment.getViewModel().bottomSheetEvents.postValue("closeBottomSheet")
                }
            }
        }
    }

}
