package sessions

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.DraletoEventLogger
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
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
