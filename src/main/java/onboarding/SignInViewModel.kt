package onboarding

import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppComponent
import app.di.BaseApplication
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Signs up the account created at the end of the onboarding with Google (the first commit's
 * GoogleSignUpHandler: the survey's user stored for it) or signs it in with Facebook (the
 * create-account options screen): the onboarding data the account is made for ([setData]), the
 * Facebook callback manager the screen forwards its results to, [isLogin] once Firebase has signed
 * the account in, and the failure of a sign-in ([getFailureLiveData]).
 */
class SignInViewModel : ViewModel() {

    /** The Facebook callback manager of the screen shown (it makes a new one each time). */
    var callbackManager: CallbackManager? = null

    private val _isLogin = MutableLiveData<Boolean>()

    /** True once the account is signed in with the chosen provider. */
    val isLogin: LiveData<Boolean>
        get() = _isLogin

    private val failure = MutableLiveData<Throwable?>()

    /** The failure of the last sign-in (a provider or Firebase error). */
    fun getFailureLiveData(): LiveData<Throwable?> = failure

    /** The onboarding data the account is created with. */
    var userData: OnBoardingUserLastData? = null
        private set

    /** The planner onboarding's complete data, when the account is created from it. */
    var dataCreateAccount: OnBoardingCompleteData? = null
        private set

    /** The sign-in step the last result came from (the create-account screen passes 2). */
    var phase = 0
        private set

    private var signInRunning = false

    /** The onboarding's Google sign-up of the app's component (AppComponent.createGoogleSignUp). */
    private val googleSignUp by lazy {
        ((DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent).createGoogleSignUp()
    }

    fun setSignInInProgress(inProgress: Boolean) {
        signInRunning = inProgress
    }

    /** The onboarding data the account is created with ([userData]), as the sign-up's result reads it. */
    fun getLastUserData(): OnBoardingUserLastData? = userData

    /** Reports the outcome of a sign-in made elsewhere: [isLogin] takes [succeeded]. */
    fun setSignInSucceeded(succeeded: Boolean) {
        _isLogin.value = succeeded
    }

    /** Reports [failure] to the failure's observers ([getFailureLiveData]). */
    fun changeStateFailure(failure: Throwable?) {
        this.failure.value = failure
    }

    fun setData(data: OnBoardingUserLastData, dataCreateAccount: OnBoardingCompleteData? = null) {
        userData = data
        this.dataCreateAccount = dataCreateAccount
    }

    /** Signs in with the Google account the sign-in screen returned in [result]. */
    fun handleGoogleSignInResult(result: ActivityResult, phase: Int) {
        this.phase = phase
        signInRunning = true
        viewModelScope.launch {
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).await()
                val idToken = account.idToken
                if (idToken.isNullOrEmpty()) {
                    failure.value = Failure.AuthentifationError("google")
                    return@launch
                }
                // The account is made through the first commit's Google sign-up (GoogleSignUpHandler):
                // the survey's user for it in Room and Usuarios/{uid}, its sign-up events.
                when (val signUp = googleSignUp.signUpWithGoogle(idToken, userData!!, dataCreateAccount ?: OnBoardingCompleteData())) {
                    is Response.Success -> _isLogin.value = true
                    is Response.Error -> failure.value = signUp.failure
                }
            } catch (e: Exception) {
                failure.value = e
            }
        }
    }

    /** Signs in with the Facebook session of [token]. */
    fun handleFacebookSignInResult(token: AccessToken, phase: Int) {
        this.phase = phase
        signInRunning = true
        viewModelScope.launch {
            try {
                signIn(FacebookAuthProvider.getCredential(token.token))
            } catch (e: Exception) {
                failure.value = e
            }
        }
    }

    private suspend fun signIn(credential: AuthCredential) {
        val user = FirebaseAuth.getInstance().signInWithCredential(credential).await().user
        if (user == null) failure.value = Failure.DataNotFound() else _isLogin.value = true
    }
}
