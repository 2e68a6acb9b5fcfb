package account

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.tasks.await

/**
 * View model of the account settings: appearance (dark mode), the sign-in e-mail and password
 * (Firebase Auth, with Google re-authentication for Google accounts), and the loading state of
 * the subscription-cancellation screens. The user and the app's flags are read and written
 * through [repository].
 */
class AccountViewModel(
    val repository: UserRepository,
) : ViewModel() {

    private val auth: FirebaseAuth get() = FirebaseAuth.getInstance()

    /** E-mail of the signed-in account, shown on the identity screen. */
    var currentEmail: String? = null

    /** The e-mail the identity check's field starts with; emptied each time that screen is set up from the user. */
    var initialEmail: String = ""

    /** E-mail the user is changing to, kept until it is verified. */
    var newEmail: String? = null

    /** Password given to confirm the identity, used to sign in again once the e-mail is verified. */
    var password: String? = null

    /** Provider of the signed-in account ("password", "google.com", ...). */
    val userProviderType: String?
        get() = auth.currentUser?.providerData?.map { it.providerId }?.firstOrNull { it != "firebase" }

    val isLoading = MutableStateFlow(false)
    val errorState = MutableStateFlow<Throwable?>(null)
    val emailVerificationState = MutableStateFlow<Boolean?>(null)
    /** The signed-in user once the new e-mail was found verified (null until then). */
    val verificationState = MutableStateFlow<com.google.firebase.auth.FirebaseUser?>(null)
    /** [verificationState] under the name the e-mail check screen's collector resets it by. */
    val updatedUser: MutableStateFlow<com.google.firebase.auth.FirebaseUser?> get() = verificationState
    val passwordUpdated = MutableStateFlow<Boolean?>(null)
    /** Set true to show the account's plan dialog (the settings' plan row). */
    val showDialogPlanAccountEvent = MutableStateFlow<Boolean?>(null)
    val googleReauthState = MutableStateFlow<Boolean?>(null)
    val userLiveData = MutableLiveData<User?>()

    /**
     * When the offer shown to a user whose subscription will not renew ends: the end of the paid
     * period the store reported (null while it is unknown). Set by [syncUserFFullExecution].
     */
    val offerEndDate = MutableStateFlow<java.util.Date?>(null)

    /**
     * Signs the account out of this device (the plan's forced logout); the LiveData holds true once
     * no account is signed in any more.
     */
    fun logout(): LiveData<Boolean> {
        auth.signOut()
        return MutableLiveData(auth.currentUser == null)
    }

    fun setIsLoading(loading: Boolean) {
        isLoading.value = loading
    }

    // ---- Appearance -------------------------------------------------------------------------

    /** Dark or light theme chosen by hand; turns the automatic theme off. */
    fun setIsDarkMode(isDark: Boolean) {
        val preferences = repository.appPreferences.sharedPreferences
        preferences.edit()
            .putInt(KEY_DARK_MODE, if (isDark) DARK else LIGHT)
            .putBoolean(KEY_IS_AUTO_DARK_MODE, false)
            .apply()
        AppCompatDelegate.setDefaultNightMode(if (isDark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
    }

    /** Theme that follows the system; turning it off keeps the current hand-picked theme. */
    fun setIsAutoDarkMode(isAuto: Boolean) {
        val preferences = repository.appPreferences.sharedPreferences
        preferences.edit()
            .putBoolean(KEY_IS_AUTO_DARK_MODE, isAuto)
            .putInt(KEY_DARK_MODE, if (isAuto) AUTO else preferences.getInt(KEY_DARK_MODE, LIGHT).takeIf { it != AUTO } ?: LIGHT)
            .apply()
        if (isAuto) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            setIsDarkMode(preferences.getInt(KEY_DARK_MODE, LIGHT) == DARK)
        }
    }

    // ---- E-mail -----------------------------------------------------------------------------

    /**
     * Sends a verification link to the new e-mail ([emailInput], confirmed by
     * [confirmEmailInput]); the e-mail changes once the link is opened.
     */
    fun updateUserEmail(confirmEmailInput: String, emailInput: String) {
        if (emailInput != confirmEmailInput) {
            errorState.value = IllegalArgumentException("The e-mails do not match")
            return
        }
        val user = auth.currentUser ?: return
        isLoading.value = true
        viewModelScope.launch {
            try {
                user.verifyBeforeUpdateEmail(emailInput).await()
                newEmail = emailInput
                emailVerificationState.value = false
            } catch (e: Exception) {
                errorState.value = e
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Signs in again with [email] and [password] to see whether the new e-mail was verified; on
     * success the user's e-mail is saved too. Emits whether it is verified.
     */
    fun checkVerificationStatus(email: String, password: String): LiveData<Boolean> = liveData(viewModelScope.coroutineContext) {
        val verified = try {
            auth.signInWithEmailAndPassword(email, password).await()
            val user = auth.currentUser
            user?.reload()?.await()
            user?.email == email
        } catch (e: Exception) {
            false
        }
        if (verified) {
            repository.updateUserFields(hashMapOf("email" to email), true)
            currentEmail = email
        }
        emailVerificationState.value = verified
        if (verified) verificationState.value = auth.currentUser
        emit(verified)
    }

    /** The e-mail being changed to ([newEmail]), under the name the resend click reads it by. */
    var email: String?
        get() = newEmail
        set(value) {
            newEmail = value
        }

    /** The context of [viewModelScope], for the LiveData blocks the e-mail screens run on it. */
    val coroutineContext: CoroutineContext get() = viewModelScope.coroutineContext

    /**
     * Reloads the signed-in user and checks whether its e-mail is now the new one (the link was
     * opened); then saves it as checkVerificationStatus does and emits the result through
     * [emailVerificationState] and [verificationState]. Without a signed-in user nothing happens.
     */
    suspend fun verifyEmail() {
        val user = auth.currentUser ?: return
        val target = newEmail ?: return
        try {
            user.reload().await()
        } catch (e: Exception) {
            errorState.value = e
            return
        }
        val verified = auth.currentUser?.email == target
        if (verified) {
            repository.updateUserFields(hashMapOf("email" to target), true)
            currentEmail = target
        }
        emailVerificationState.value = verified
        if (verified) verificationState.value = auth.currentUser
    }

    /**
     * The signed-in account's e-mail read again from Firebase Auth (after the e-mail change screen);
     * when it differs from [currentEmail] it is saved on the user too. Null without a signed-in
     * user or when the reload fails.
     */
    suspend fun fetchUpdatedEmail(): String? {
        val user = auth.currentUser ?: return null
        try {
            user.reload().await()
        } catch (e: Exception) {
            errorState.value = e
            return null
        }
        val email = auth.currentUser?.email ?: return null
        if (email != currentEmail) {
            repository.updateUserFields(hashMapOf("email" to email), true)
            currentEmail = email
        }
        return email
    }

    // ---- Password ---------------------------------------------------------------------------

    /**
     * Changes the password to [newPass] after confirming the identity with [account] (e-mail
     * credential). With [isGoogle] the Google re-authentication already confirmed it.
     */
    fun confirmAndUpdatePassword(account: AuthCredential?, newPass: String, confirm: String, isGoogle: Boolean) {
        val user = auth.currentUser ?: return
        isLoading.value = true
        viewModelScope.launch {
            try {
                if (!isGoogle) {
                    val credential = account ?: EmailAuthProvider.getCredential(user.email ?: "", confirm)
                    user.reauthenticate(credential).await()
                }
                if (newPass.isNotEmpty()) {
                    user.updatePassword(newPass).await()
                }
                passwordUpdated.value = true
            } catch (e: Exception) {
                errorState.value = e
                passwordUpdated.value = false
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * The Google credential the identity check signed in again with (ConfirmYourIdentityFragment's
     * result), kept for a later switch to another Google account; null until then.
     */
    var googleCredential: AuthCredential? = null

    /** The ID token of that Google sign-in, null until then. */
    var currentGoogleToken: String? = null

    /**
     * Switches the account's Google sign-in to another Google account ([credential], e-mail [email]):
     * signs in again with the current Google account ([currentCredential]), drops its link and links
     * the new one. [currentToken] is kept as given. The LiveData holds Success(true) or the error.
     */
    @Suppress("UNUSED_PARAMETER")
    fun linkGoogleAccount(
        credential: AuthCredential,
        currentCredential: AuthCredential,
        email: String?,
        currentToken: String?,
    ): LiveData<Response<Boolean>> = liveData(viewModelScope.coroutineContext) {
        emit(providerChange { user ->
            user.reauthenticate(currentCredential).await()
            user.unlink(GoogleAuthProvider.PROVIDER_ID).await()
            user.linkWithCredential(credential).await()
        })
    }

    /**
     * Switches the account from the provider [providerId] to the Google account of [credential]
     * (e-mail [email]): links the Google account, then drops the old provider. The LiveData holds
     * Success(true) or the error.
     */
    @Suppress("UNUSED_PARAMETER")
    fun changeProvider(credential: AuthCredential, providerId: String, email: String?): LiveData<Response<Boolean>> =
        liveData(viewModelScope.coroutineContext) {
            emit(providerChange { user ->
                user.linkWithCredential(credential).await()
                user.unlink(providerId).await()
            })
        }

    /**
     * Switches the account from the provider [accountProvider] to its e-mail and a password: signs in
     * again with the Google account of [credential], links the account's e-mail with [newPassword]
     * (which must equal [confirmPassword]) and drops the old provider. [password], the screen's first
     * field, is kept as given. The LiveData holds Success(true) or the error.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updatePasswordProvider(
        credential: AuthCredential,
        password: String,
        newPassword: String,
        confirmPassword: String,
        accountProvider: String,
    ): LiveData<Response<Boolean>> = liveData(viewModelScope.coroutineContext) {
        if (newPassword.isEmpty() || newPassword != confirmPassword) {
            emit(Response.Error(Failure.ErrorWithMessage()))
            return@liveData
        }
        emit(providerChange { user ->
            user.reauthenticate(credential).await()
            user.linkWithCredential(EmailAuthProvider.getCredential(user.email ?: "", newPassword)).await()
            user.unlink(accountProvider).await()
        })
    }

    /** Runs [change] on the signed-in user: Success(true), or the error it failed with (none signed in: AuthentifationError). */
    private suspend fun providerChange(change: suspend (com.google.firebase.auth.FirebaseUser) -> Unit): Response<Boolean> {
        val user = auth.currentUser ?: return Response.Error(Failure.AuthentifationError())
        return try {
            change(user)
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /** Re-authenticates with the Google account picked in [result]; ends in [googleReauthState]. */
    fun beginGoogleReauthChain(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            googleReauthState.value = false
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).await()
                val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                auth.currentUser?.reauthenticate(credential)?.await()
                googleReauthState.value = true
            } catch (e: Exception) {
                errorState.value = e
                googleReauthState.value = false
            } finally {
                isLoading.value = false
            }
        }
    }

    fun resetGoogleReauth() {
        googleReauthState.value = null
    }

    // ---- Subscription screens ---------------------------------------------------------------

    /** The signed-in account's data as the server keeps it (its user document); an Error when it can't be read. */
    fun getAccountDataBlock(): LiveData<Response<com.google.firebase.firestore.DocumentSnapshot>> = liveData(viewModelScope.coroutineContext) {
        val uid = auth.currentUser?.uid
        emit(if (uid == null) Response.Error(IllegalStateException("No signed-in account")) else repository.fetchUserDataSnapshot(uid))
    }

    /** Reads the user again from the local store into [userLiveData]. */
    fun syncUserFFullExecution() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearCache()
            userLiveData.postValue(repository.getLocalUser())
            val expiration = repository.appPreferences.getSuscriptionCancelledInfo()?.expirationDate ?: 0L
            offerEndDate.value = if (expiration > 0L) java.util.Date(expiration) else null
        }
    }

    /**
     * Records why the user is cancelling: the reason they picked ([answer], in English) and their
     * comment, sent to the user's document as "cancelSubscriptionAnswer" and
     * "cancelSubscriptionComment". The subscription itself is cancelled in the store, not here.
     * The LiveData answers whether the fields were sent.
     */
    fun cancelSubscription(answer: String, comment: String): LiveData<Boolean> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val fields = hashMapOf<String, Any>(
            "cancelSubscriptionAnswer" to answer,
            "cancelSubscriptionComment" to comment,
        )
        emit(repository.updateUserFields(fields, true) is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success<*>)
    }

    /** Loads the user whose subscription the exclusive offer is shown for. */
    fun getOffers() {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            userLiveData.postValue(repository.getCurrentUser())
            isLoading.value = false
        }
    }

    companion object {
        private const val KEY_DARK_MODE = "keyDarkMode"
        private const val KEY_IS_AUTO_DARK_MODE = "IS_AUTO_DARK_MODE"
        /** Stored theme: 0 follows the system, 1 is light, 2 is dark. */
        private const val AUTO = 0
        private const val LIGHT = 1
        private const val DARK = 2
    }
}
