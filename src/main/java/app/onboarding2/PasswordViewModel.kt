package app.onboarding2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.createRemoteUser
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The sign-up's password step: creates the e-mail account with the address of the e-mail step and
 * the password typed here, and its document Usuarios/{uid}. [state] is null until the account is
 * asked for, then Success(true) once it exists; a failure goes to the failure LiveData (which the screen shows) and to [state] as an
 * Error.
 */
class PasswordViewModel : BaseViewModel() {

    val state = MutableLiveData<Response<Boolean>?>(null)

    fun createAccount(email: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                val account = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email.trim(), password).await().user!!
                createRemoteUser(account, "email", fromOnboarding = true)
                Response.Success(true)
            } catch (e: Exception) {
                changeStateFailure(e)
                Response.Error(e)
            }
            state.postValue(response)
        }
    }
}
