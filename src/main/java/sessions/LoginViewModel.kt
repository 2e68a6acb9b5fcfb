package sessions

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.DraletoEventLogger
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.facebook.CallbackManager
import com.google.firebase.auth.FirebaseAuth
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
    private val analyticsManager: DraletoEventLogger
) : ViewModel() {

    private val session = MutableLiveData<Pair<User?, List<String>>>()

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
     * Signs the account out of this device; the session observers then see no account.
     */
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        verifyCredentials = "" to ""
        _authMethodIsChecked.value = false
        loadSession()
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
}
