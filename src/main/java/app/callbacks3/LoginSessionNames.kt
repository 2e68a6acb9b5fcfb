package app.callbacks3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.flags.UserSession
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import sessions.LoginViewModel

/**
 * The signed-in user as the onboarding resume screen reads it from its LoginViewModel
 * (ResumeDataSupplier): the app's session user (UserSession.currentUser), null when no one is
 * signed in. Reading: the view model publishes its stored user only through observeSession().
 */
val LoginViewModel.currentUser: LiveData<User?>
    get() = MutableLiveData(UserSession.currentUser)
