package sessions

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.account.fetchOrCreateRemoteUser
import app.sync.DraletoEventLogger
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.facebook.CallbackManager
import com.facebook.AccessToken
import android.app.Activity
import android.app.Application
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.google.firebase.Timestamp
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import java.util.Date
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Session state of the start screen and the login screens: who is signed in on this device and
 * with which accounts.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val userLocalRepository: TypedWrapper,
    private val analyticsManager: DraletoEventLogger,
    private val userRepository: app.sync.UserRepository,
    private val emailSignIn: app.auth.EmailSignIn,
    private val googleSignIn: app.auth.GoogleSignInManager,
    private val facebookSignIn: app.auth.FacebookSignIn,
) : ViewModel() {

    private val session = MutableLiveData<Pair<User?, List<String>>>()

    /** The stored user of this device (null before a sign-in), as the survey's end reads it (ResumeDataObserver). */
    val user: LiveData<com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel?>
        get() = MutableLiveData(userLocalRepository.getUser())

    /**
     * The email and password typed in the login flow, kept here so the email and password
     * screens share them.
     */
    var verifyCredentials: Pair<String, String> = "" to ""

    /**
     * Facebook's callback manager of the login screen, created by that screen.
     */
    var callbackManager: CallbackManager? = null

    /**
     * Progress of the onboarding summary animation, from 0 to 1.
     */
    val animationProgress = MutableLiveData<Float>()

    /**
     * True once the sign-in method of the entered account has been checked.
     */
    private val _authMethodIsChecked = MutableStateFlow(false)
    val authMethodIsChecked: StateFlow<Boolean> = _authMethodIsChecked

    // Results the login screens observe: the provider sign-in, whether to hide the keyboard, the
    // last error and the session check.
    val goPasswordForm = MutableLiveData<Response<*>>()
    val signInSuccessData = MutableLiveData<Boolean>()
    val showResetPassword = MutableLiveData<Response<*>>()
    val sessionState = MutableLiveData<Response<Boolean>>()
    private val failure = MutableLiveData<Throwable?>()

    fun getFailureLiveData(): LiveData<Throwable?> = failure

    /** The e-mail typed in the login flow (setLastEmailInput), for the password step. */
    val emailLiveData = MutableLiveData<String>()

    /** The e-mail and password being signed in with, as the e-mail and password screens hand them on. */
    var credentials: Pair<String, String> = Pair("", "")

    /**
     * Set to true when the e-mail screen is to go on by itself with the e-mail stored on this
     * device (the password screen follows); the screen clears it once it has gone on.
     */
    val loginEvent = MutableStateFlow<Boolean?>(null)

    /** [loginEvent] as the e-mail screen collects it while started. */
    val loginEvents: StateFlow<Boolean?>
        get() = loginEvent

    /**
     * Whether email has an account: Success with its sign-in methods ("password", "google.com", ...)
     * when it has one, Error(DataNotFound) when it has none, Error with the cause when the lookup fails.
     */
    suspend fun checkEmailRegistration(email: String): Response<List<String>> = try {
        val methods = FirebaseAuth.getInstance().fetchSignInMethodsForEmail(email).await().signInMethods.orEmpty()
        if (methods.isEmpty()) Response.Error(Failure.DataNotFound()) else Response.Success(methods)
    } catch (e: Exception) {
        Response.Error(e)
    }

    /**
     * Result of the session check (CheckUserSessionsLambda posts to it).
     */
    @JvmField
    val loginResult = MutableLiveData<Response<Boolean>>()

    /**
     * Checks the stored session and reports the result through the returned LiveData; the check
     * logs how long it took.
     */
    fun checkUserSessionExpired(): LiveData<Response<Boolean>> {
        val startTime = System.currentTimeMillis()
        // The check is a compiled coroutine body; launch runs it like a suspend lambda.
        @Suppress("UNCHECKED_CAST")
        val check = CheckUserSessionsLambda(this, startTime, null) as suspend CoroutineScope.() -> Unit
        viewModelScope.launch(block = check)
        return loginResult
    }

    /**
     * The id token of the Google account chosen in the sign-in options; fetchSignInStatus signs in
     * with it while it is set.
     */
    var idToken: String? = null

    /**
     * Whether the user accepted notifications during the onboarding (set by the notification step);
     * false until then.
     */
    val notificationAccepted = MutableLiveData(false)

    fun setNotificationAccept() {
        notificationAccepted.value = true
    }

    /**
     * Registers the Google account chosen in the sign-up flow: signs it in with its [idToken]
     * (fetchSignInStatus, with the application's context).
     */
    fun registerGoogleAccount(): LiveData<Response<Boolean>> =
        fetchSignInStatus(com.dalrivo.technologies.Draleto.refactor.DraletoApplication.context.applicationContext as Application)

    /**
     * Signs in with the provider credential the options screen obtained: the Google id token when
     * one was set (GoogleSignInManager), otherwise the current Facebook access token (FacebookSignIn).
     * Each brings the account's user onto the device with today's day. The returned LiveData gets
     * Success(true) once the user is stored, or Error (DataNotFound when there is no credential).
     */
    fun fetchSignInStatus(context: Application): LiveData<Response<Boolean>> {
        val result = MutableLiveData<Response<Boolean>>()
        viewModelScope.launch {
            val token = idToken
            val facebookToken = AccessToken.getCurrentAccessToken()
            val response = when {
                !token.isNullOrEmpty() -> googleSignIn.signInWithGoogle(context, token, false, verifyCredentials.first)
                facebookToken != null -> facebookSignIn.signIn(facebookToken, verifyCredentials.first, false)
                else -> Response.Error(Failure.DataNotFound())
            }
            Log.d("LoginViewModel", "provider sign-in in ${context.packageName}: $response")
            result.value = response
        }
        return result
    }

    /**
     * Signs in with e-mail and password through the app's e-mail sign-in (EmailSignIn: Firebase signs
     * the account in, its document comes onto the device through fetchOrCreateRemoteUser, today's day
     * is stored). The returned LiveData gets Success(true), or Error; a refused sign-in carries
     * Firebase's message as the failure's message, which the password screen matches. With startUserAuth (the user chose to start a
     * session here) the sign-in is also recorded as the last login, without the session date.
     */
    fun signIn(context: Application, email: String, password: String, startUserAuth: Boolean): LiveData<Response<Boolean>> {
        val result = MutableLiveData<Response<Boolean>>()
        viewModelScope.launch {
            val response = when (val signedIn = emailSignIn.signInWithEmail(context, email.trim(), password, false, null, null)) {
                is Response.Success -> Response.Success(true)
                is Response.Error -> {
                    val failure = signedIn.failure
                    Response.Error(if (failure is Failure.AuthentifationError) Exception(failure.customMessage) else failure)
                }
            }
            Log.d("LoginViewModel", "e-mail sign-in in ${context.packageName}: $response")
            if (response is Response.Success && startUserAuth) {
                writeLastLogin(System.currentTimeMillis(), ignoredLastSessionDate = true)
            }
            result.value = response
        }
        return result
    }

    /**
     * Signs in with Apple through Firebase's provider page. A signed-in account is reported on
     * goPasswordForm as Success(true) and signInSuccessData (the keyboard can close); a failed or
     * cancelled sign-in goes to the failure LiveData as an authentication error.
     */
    suspend fun signInWithApple(activity: Activity) {
        val provider = OAuthProvider.newBuilder("apple.com")
            .setScopes(listOf("email", "name"))
            .build()
        try {
            val user = FirebaseAuth.getInstance().startActivityForSignInWithProvider(activity, provider).await().user
            if (user == null) {
                failure.postValue(Failure.DataNotFound())
                return
            }
            signInSuccessData.postValue(true)
            goPasswordForm.postValue(Response.Success(true))
        } catch (e: Exception) {
            failure.postValue(Failure.AuthentifationError(e.message ?: ""))
        }
    }

    /**
     * Records time (epoch milliseconds) as the signed-in user's lastLogin in their Usuarios
     * document, and as lastSessionDate too unless ignoredLastSessionDate. The outcome is posted to
     * showResetPassword: Success(true) once written (the login screens then open the main screen),
     * Error(UserSessionsError) when there is no signed-in user or the write fails.
     */
    /** The login screens empty their input fields on the next sign-in status when this is set. */
    var clearInputFields = false

    /**
     * Whether the signed-in account still has to go through the onboarding: true when Firebase has
     * a signed-in user but this device holds no profile for it (the login screens then open the
     * onboarding), false otherwise. Emits once.
     */
    fun getSignInStatus(): LiveData<Boolean> = liveData {
        val signedIn = FirebaseAuth.getInstance().currentUser != null
        val hasProfile = withContext(Dispatchers.IO) {
            try {
                userLocalRepository.getUserWithRelations() != null
            } catch (e: Exception) {
                Log.e("LoginViewModel", "stored user could not be read", e)
                false
            }
        }
        emit(signedIn && !hasProfile)
    }

    /** Records time as the last login: the same as [setLastLogin]. */
    fun updateTimestamp(time: Long, ignoredLastSessionDate: Boolean) = setLastLogin(time, ignoredLastSessionDate)

    /** The session check after a password sign-in: the same as [setLastLogin]. */
    fun checkUserSession(time: Long, ignoredLastSessionDate: Boolean) = setLastLogin(time, ignoredLastSessionDate)

    /** The stored session result, as the password screen names it ([sessionState]). */
    val userSessionResponse: MutableLiveData<Response<Boolean>>
        get() = sessionState

    fun setLastLogin(time: Long, ignoredLastSessionDate: Boolean) {
        viewModelScope.launch {
            showResetPassword.value = writeLastLogin(time, ignoredLastSessionDate)
        }
    }

    private suspend fun writeLastLogin(time: Long, ignoredLastSessionDate: Boolean): Response<Boolean> {
        val uid = FirebaseAuth.getInstance().currentUser?.uid
            ?: return Response.Error(Failure.UserSessionsError("no signed-in user"))
        val fields = hashMapOf<String, Any>("lastLogin" to Timestamp(Date(time)))
        if (!ignoredLastSessionDate) fields["lastSessionDate"] = Timestamp(Date(time))
        return try {
            FirebaseFirestore.getInstance().collection("Usuarios").document(uid)
                .set(fields, SetOptions.merge()).await()
            Response.Success(true)
        } catch (e: Exception) {
            Log.e("LoginViewModel", "lastLogin could not be written", e)
            Response.Error(Failure.UserSessionsError(e.message ?: ""))
        }
    }

    /**
     * Result of moving the data of an older app version into the current store.
     */
    sealed class MigrationResult {
        object Success : MigrationResult()
        data class Error(val message: String) : MigrationResult()
    }

    val migrationCompleted = MutableLiveData<MigrationResult>()

    /**
     * Brings the stored data up to the current version: the local database is opened off the
     * main thread, which runs its pending schema migrations, and the signed-in user is read back
     * from it. Success once the user record reads; an Error with the cause otherwise.
     */
    fun performMigration() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                userLocalRepository.getUserWithRelations()
                MigrationResult.Success
            } catch (e: Exception) {
                Log.e("LoginViewModel", "stored data could not be migrated", e)
                MigrationResult.Error(e.message ?: e.javaClass.simpleName)
            }
            migrationCompleted.postValue(result)
        }
    }

    /** True while the login options are shown as a bottom sheet (set by that sheet). */
    val bottomSheetFlag = MutableLiveData(false)

    /** Requests to the login bottom sheet; "closeBottomSheet" dismisses it. */
    val bottomSheetEvents = MutableLiveData<String>()

    /** Message of the message bottom sheet; cleared ("") when the sheet closes. */
    val bottomSheetMessage = MutableLiveData<String>()

    /**
     * Loads the session once per call and emits it: the user stored on this device (null when no
     * one has signed in or the record cannot be read) and the sign-in providers linked to the
     * signed-in account ("password", "google.com", ...; empty without an account).
     */
    fun observeSession(): LiveData<Pair<User?, List<String>>> {
        loadSession()
        return session
    }

    /**
     * Reads the stored user off the main thread and publishes it with the linked providers.
     */
    fun loadSession() {
        viewModelScope.launch {
            val user = withContext(Dispatchers.IO) {
                try {
                    userLocalRepository.getUserWithRelations()?.toUser()
                } catch (e: Exception) {
                    // A record that cannot be read counts as no session; the start goes on.
                    Log.e("LoginViewModel", "stored user could not be read", e)
                    null
                }
            }
            val accounts = FirebaseAuth.getInstance().currentUser?.providerData
                ?.map { it.providerId }
                ?.filter { it != "firebase" }
                .orEmpty()
            session.value = user to accounts
        }
    }

    /**
     * Keeps the email typed on the email screen; the password is entered on the next screen.
     */
    fun setLastEmailInput(email: String) {
        verifyCredentials = email.trim() to verifyCredentials.second
        emailLiveData.value = email.trim()
    }

    /**
     * Tells what kind of account an input names: an email address, or nothing usable.
     */
    fun detectarTipoCuenta(input: String): TipoCuenta {
        val value = input.trim()
        return if (value.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            TipoCuenta.Email(value)
        } else {
            TipoCuenta.Invalid
        }
    }

    /**
     * Signs the account out of this device; the session observers then see no account. The
     * returned LiveData holds true once no account is signed in any more (the login screens then
     * restart the onboarding).
     */
    fun signOut(): LiveData<Boolean> {
        FirebaseAuth.getInstance().signOut()
        verifyCredentials = "" to ""
        idToken = null
        _authMethodIsChecked.value = false
        loadSession()
        return MutableLiveData(FirebaseAuth.getInstance().currentUser == null)
    }

    /**
     * Drops this device's push token, so no more notifications reach it for the old account.
     */
    fun deleteToken() {
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e("LoginViewModel", "push token could not be deleted", task.exception)
                failure.postValue(task.exception)
            }
        }
    }

    /**
     * Records that the app was opened from a notification; the event carries the notification's
     * name.
     */
    suspend fun handleOpenEvent(notification: Enum<*>) {
        withContext(Dispatchers.Default) {
            val bundle = Bundle()
            bundle.putString("notification", notification.name)
            analyticsManager.firebaseAnalytics.logEvent("openNotification", bundle)
        }
    }

    /**
     * Set once a sign-in session error has been answered (the login sheet retried the provider the
     * error names), so the same error is not handled twice.
     */
    var isSessionErrorHandled = false
}
