package app.observers

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

/**
 * LoginManager.logIn(fragment, callbackManager, permissions), which later Facebook SDKs offer and
 * 16.x does not: the login runs through the activity result registry of the fragment's activity, so
 * its result reaches [callbackManager] (and the callback registered on it) as the fragment overload
 * delivers it.
 */
fun LoginManager.logIn(fragment: Fragment, callbackManager: CallbackManager, permissions: Collection<String>) =
    logIn(fragment.requireActivity() as ActivityResultRegistryOwner, callbackManager, permissions)
