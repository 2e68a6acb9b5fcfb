package signin

import androidx.lifecycle.Observer
import app.login.ui.LoginOptionsClickHandler
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment

/**
 * Observer of a provider sign-in (LoginViewModel.fetchSignInStatus) on the sign-in screens; [kind]
 * 5 is the sign-in options sheet ([LoginOptionsFragment]). A signed-in account continues as the
 * sheet's sign-in result does (loading dialog, last login recorded, then the main screen); an error
 * goes to the sheet's failure handling with its failure.
 */
class SignInStatusObserver(
    val fragment: LoginOptionsFragment,
    val kind: Int,
) : Observer<Any?> {

    init {
        require(kind == 5) { "Unknown sign-in status observer kind $kind" }
    }

    override fun onChanged(value: Any?) {
        when (val response = value as Response<*>) {
            is Response.Success<*> -> LoginOptionsClickHandler(fragment, 4).invoke(response)
            is Response.Error -> LoginOptionsClickHandler(fragment, 6).invoke(response.failure)
        }
    }
}
