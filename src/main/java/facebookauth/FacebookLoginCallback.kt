package facebookauth

import android.util.Log
import app.login.ui.LoginOptionsClickHandler
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * The Facebook login callback of the sign-in screens; [kind] 5 is the sign-in options sheet
 * ([LoginOptionsFragment]): a granted login signs in to the app with the new access token
 * (loadSignInStatus), an error goes to the sheet's failure handling as an authentication error,
 * and a cancelled login leaves the sheet as it is.
 */
class FacebookLoginCallback(
    val fragment: LoginOptionsFragment,
    val kind: Int,
) : FacebookCallback<LoginResult> {

    init {
        require(kind == 5) { "Unknown Facebook login callback kind $kind" }
    }

    override fun onSuccess(result: LoginResult) {
        Log.d("FacebookLogin", "granted: ${result.recentlyGrantedPermissions}")
        fragment.firebaseAnalytics.logEvent("SignInFacebookToken", null)
        fragment.loadSignInStatus()
    }

    override fun onCancel() {
        Log.d("FacebookLogin", "cancelled")
    }

    override fun onError(error: FacebookException) {
        Log.e("FacebookLogin", "login failed", error)
        LoginOptionsClickHandler(fragment, 6).invoke(Failure.AuthentifationError(error.message ?: ""))
    }
}
