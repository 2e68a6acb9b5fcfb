/*
 * Routes the login options screen's clicks and LiveData observer callbacks through one class,
 * choosing the behaviour by the integer kind fixed at construction. Each branch casts the untyped
 * argument to what its callback receives: a View for clicks, a Boolean, a Response or a Throwable
 * for observers. A kind paired with the wrong argument type throws ClassCastException. Kind 0
 * starts sign-in through the view model's signInWithApple, and kind 1 starts it through the
 * fragment's Google activity-result launcher. Results come back through kinds 4, 6 and 7, which
 * all share the fragment's loadingDialog, imageLoader, isLoadingDialogShown flag and
 * firebaseAnalytics instance.
 */
package app.login.ui

import android.app.LocaleManager
import android.content.Intent
import android.os.Build
import android.os.LocaleList
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment
import app.ui.actions2.animateIn
import extensions.hideKeyboard
import extensions.isFragmentActive
import extensions.isFragmentAttached
import extensions.setLoadingState
import app.ui.actions2.setVisible
import app.ui.actions2.showAlertDialog
import extensions.showErrorDialog
import kotlinx.coroutines.launch
import app.preferences.getAppPreferences
import unnamed.LogFormatter.logEvent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn

/**
 * Click and observer callbacks of [LoginOptionsFragment]; [kind] selects which one runs.
 */
class LoginOptionsClickHandler(
    val fragment: LoginOptionsFragment,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kinds 0 to 7 are matched explicitly; every other value, including negatives, falls to the
     * else branch, which opens the email bottom sheet.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            // Kind 0 is a click that only starts sign-in when
            // draletoUtilsRefactor.canStartSignIn() returns true; otherwise it shows an
            // informational alert and starts nothing.
            0 -> {
                it as View
                if (fragment.draletoUtilsRefactor.canStartSignIn()) {
                    if (isFragmentActive(fragment)) {
                        val loadingFragment = fragment.loadingDialog
                        // The loading dialog is shown only while the fragment is active and the
                        // dialog exists but is not yet added, so a second click while it is
                        // visible does not add the same DialogFragment twice.
                        if (loadingFragment != null && !loadingFragment.isAdded()) {
                            val analytics = fragment.firebaseAnalytics
                            if (analytics != null) {
                                logEvent(
                                    analytics,
                                    "logingAppleOption"
                                )
                            }
                            val loadingFragment3 = fragment.loadingDialog
                            if (loadingFragment3 != null) {
                                loadingFragment3.show(
                                    fragment.childFragmentManager,
                                    "loadingSignInView"
                                )
                            }
                        }
                    }
                    // Only the dialog depends on the checks above; the sign-in call is launched
                    // even when the fragment is inactive or the dialog was already showing. The
                    // activity is captured here, while the fragment is attached, because
                    // requireActivity throws IllegalStateException once it is detached.
                    val viewModel = fragment.viewModel
                    val activity = fragment.requireActivity()
                    // viewModelScope is cancelled only when the view model is cleared, not when
                    // this fragment's view is destroyed, so the sign-in call is not tied to the
                    // view's lifetime.
                    viewModel.viewModelScope.launch {
                        viewModel.signInWithApple(activity)
                    }
                } else {
                    // The alert gets accept and cancel buttons but no callbacks from here, so
                    // dismissing it changes no sign-in state.
                    val alertData = AlertDialogObject(
                        fragment.getString(R.string.adaptado),
                        fragment.getString(R.string.adaptandonos_first_time_message),
                        R.drawable.ic_error_robot_icon,
                        fragment.getString(R.string.accept),
                        showCancelButton = true,
                    )
                    fragment.showAlertDialog(alertData)
                }
            }
            // Kind 1 is a click that starts Google sign-in with the fragment's
            // mGoogleSignInOptions.
            1 -> {
                it as View
                val signInClient = GoogleSignIn.getClient(
                    fragment.requireActivity(),
                    fragment.mGoogleSignInOptions
                )
                try {
                    // Signing out first clears the cached Google account, so the account chooser
                    // is offered again instead of reusing the last account. signOut returns a Task
                    // that is not awaited, so the catch only covers exceptions thrown while
                    // starting it, and sign-in continues either way.
                    signInClient.signOut()
                } catch (e: Exception) {
                    Log.e("Error", "fail", e)
                }
                val signInIntent = signInClient.signInIntent
                val analytics = fragment.firebaseAnalytics
                if (analytics != null) {
                    logEvent(analytics, "SignInGoogle")
                }
                // binding is force-unwrapped, so this click must arrive while the view exists; a
                // null binding throws NullPointerException before the intent is launched.
                fragment.binding!!.progressBar.setVisible(isVisible = true)
                fragment.loginActivityResult.launch(signInIntent, null)
            }
            // Kind 2 is a click that swaps the footer text for the options container and then
            // animates the container in.
            2 -> {
                it as View
                fragment.binding!!.footerText.setVisible(isVisible = false)
                fragment.binding!!.optionsContainer.setVisible(isVisible = true)
                fragment.binding!!.optionsContainer.animateIn()
            }
            // Kind 3 observes a Boolean. True starts OnBoardingActivity and finishes the host
            // activity, so back does not return to this screen; false does nothing.
            3 -> {
                val shouldRedirect: Boolean = it as Boolean
                if (shouldRedirect) {
                    fragment.startActivity(
                        Intent(
                            fragment.requireContext(),
                            OnBoardingActivity::class.java
                        )
                    )
                    fragment.activity?.finish()
                }
            }
            // Kind 4 observes the sign-in Response. The imageLoader dialog is dismissed for any
            // response, but only while the fragment is active and the dialog is added.
            4 -> {
                val response: Response<*> = it as Response<*>
                if (isFragmentActive(fragment)) {
                    val loadingFragment = fragment.imageLoader
                    if (loadingFragment != null && loadingFragment.isAdded()) {
                        loadingFragment.dismiss()
                    }
                }
                // On success the loading dialog is shown if not already added, and the current
                // time is recorded through setLastLogin. On Response.Error the failure is only
                // printed, and any other Response falls through untouched.
                if (response is Response.Success<*>) {
                    val loadingFragment2 = fragment.loadingDialog
                    if (loadingFragment2 != null && !loadingFragment2.isAdded()) {
                        val analytics = fragment.firebaseAnalytics
                        if (analytics != null) {
                            logEvent(
                                analytics,
                                "signInIsSuccessful"
                            )
                        }
                        val loadingFragment4 = fragment.loadingDialog
                        if (loadingFragment4 != null) {
                            loadingFragment4.show(
                                fragment.childFragmentManager,
                                "loadingSignInView"
                            )
                        }
                    }
                    // System.currentTimeMillis() gives milliseconds since the Unix epoch;
                    // ignoredLastSessionDate false is passed with it.
                    fragment.viewModel.setLastLogin(
                        System.currentTimeMillis(),
                        ignoredLastSessionDate = false,
                    )
                } else if (response is Response.Error) {
                    println(response.failure)
                }
            }
            // Kind 5 hides the soft keyboard only when the observed value is true.
            5 -> {
                val shouldHideKeyboard: Boolean = it as Boolean
                if (shouldHideKeyboard) {
                    fragment.hideKeyboard()
                    isFragmentAttached(fragment, fragment)
                }
            }
            // Kind 6 observes a nullable Throwable; a null value does nothing at all.
            6 -> {
                val error: Throwable? = it as Throwable?
                if (error != null) {
                    println(error.message.toString())
                    // Before any error dialog opens, both the image loader and the loading dialog
                    // are dismissed if added, and isLoadingDialogShown is reset to false.
                    if (isFragmentActive(fragment)) {
                        val loadingFragment = fragment.imageLoader
                        if (loadingFragment != null && loadingFragment.isAdded()) {
                            loadingFragment.dismiss()
                        }
                        val loadingFragment2 = fragment.loadingDialog
                        if (loadingFragment2 != null && loadingFragment2.isAdded()) {
                            val analytics = fragment.firebaseAnalytics
                            if (analytics != null) {
                                logEvent(analytics, "failureLiveData1")
                            }
                            loadingFragment2.dismiss()
                            fragment.isLoadingDialogShown = false
                        }
                    }
                    error.printStackTrace()
                    println("FAILURE " + Unit)
                    // The first matching branch wins, and only three failure types get a dialog;
                    // any other Throwable goes straight to the cleanup after the when.
                    when {
                        error is Failure.DataNotFound -> {
                            // This return leaves invoke entirely, so when the fragment is not
                            // attached a DataNotFound failure skips setLoadingState(false) and the
                            // loading-dialog cleanup after the when.
                            if (!isFragmentAttached(fragment, fragment)) return
                            fragment.showErrorDialog(
                                title = fragment.getString(R.string.error_login_title_new),
                                message = fragment.getString(R.string.error_login_message_new),
                                buttonText = fragment.getString(R.string.accept),
                            ) {
                                // The button callback toggles the loading dialog. If it is null or
                                // not added, the show branch runs, which does nothing for null;
                                // otherwise the dialog is dismissed.
                                fragment.setLoadingState(false)
                                val loadingFragment3 = fragment.loadingDialog
                                if (loadingFragment3 == null || !loadingFragment3.isAdded()) {
                                    val loadingFragment4 = fragment.loadingDialog
                                    if (loadingFragment4 != null) {
                                        loadingFragment4.show(
                                            fragment.childFragmentManager,
                                            "loadingSignInView"
                                        )
                                    }
                                } else {
                                    val loadingFragment5 = fragment.loadingDialog
                                    if (loadingFragment5 != null) {
                                        loadingFragment5.dismiss()
                                    }
                                }
                            }
                        }
                        // Only an AuthentifationError whose customMessage equals this exact
                        // sentence matches; any other wording, language or punctuation moves on to
                        // the next branch.
                        error is Failure.AuthentifationError &&
                            error.customMessage == "An account already exists with the same email address but different sign-in credentials. Sign in using a provider associated with this email address." -> {
                            if (isFragmentAttached(fragment, fragment)) {
                                val alertData = AlertDialogObject(
                                    fragment.getString(R.string.email_conflict_title),
                                    fragment.getString(R.string.email_conflict_message),
                                    R.drawable.ic_error_robot_icon,
                                    fragment.getString(R.string.accept),
                                    showCancelButton = true,
                                )
                                fragment.showAlertDialog(alertData)
                            }
                        }
                        // A UserSessionsError dismisses the image loader and shows a server-error
                        // alert. Its cancel block calls launchDefaultSafe with the activity and
                        // true, and its OK block toggles the loading dialog as in the DataNotFound
                        // callback.
                        error is Failure.UserSessionsError -> {
                            println("failureeeeee")
                            val loadingFragment = fragment.imageLoader
                            if (loadingFragment != null && loadingFragment.isAdded()) {
                                loadingFragment.dismiss()
                            }
                            val alertData = AlertDialogObject(
                                fragment.getString(R.string.server_error_title),
                                "",
                                2131231670,
                                fragment.getString(R.string.server_error_message),
                                cancelBlock = {
                                    TelemetryAdapter_refactor.INSTANCE.launchDefaultSafe(
                                        fragment.requireActivity(),
                                        true
                                    )
                                },
                                alertOkBlock = {
                                    val loadingFragment2 = fragment.loadingDialog
                                    if (loadingFragment2 == null || !loadingFragment2.isAdded()) {
                                        val loadingFragment3 = fragment.loadingDialog
                                        if (loadingFragment3 != null) {
                                            loadingFragment3.show(
                                                fragment.childFragmentManager,
                                                "loadingSignInView"
                                            )
                                        }
                                    } else {
                                        val loadingFragment4 = fragment.loadingDialog
                                        if (loadingFragment4 != null) {
                                            loadingFragment4.dismiss()
                                        }
                                    }
                                },
                            )
                            fragment.showAlertDialog(alertData)
                        }
                    }
                    // Runs for every failure type except a DataNotFound that returned early. It
                    // clears the loading state and, if the loading dialog is still added,
                    // dismisses its inner Dialog and resets isLoadingDialogShown.
                    fragment.setLoadingState(false)
                    if (isFragmentActive(fragment)) {
                        val loadingFragment2 = fragment.loadingDialog
                        if (loadingFragment2 != null && loadingFragment2.isAdded()) {
                            val analytics = fragment.firebaseAnalytics
                            if (analytics != null) {
                                logEvent(analytics, "UserSessionsError1")
                            }
                            val dialog = loadingFragment2.dialog
                            if (dialog != null) {
                                dialog.dismiss()
                            }
                            fragment.isLoadingDialogShown = false
                        }
                    }
                }
            }
            // Kind 7 observes the session-check Response: success moves to MenuActivity, and error
            // cleans up loading overlays.
            7 -> {
                val response: Response<*> = it as Response<*>
                when (response) {
                    is Response.Success<*> -> {
                        println("checkUserSession -> OK")
                        fragment.viewModel.sessionState.value = Response.Success(false)
                        // The stored APP_LANGUAGE tag is lowercased before it is applied, so a
                        // stored "es-MX" is applied as "es-mx"; BCP 47 tags are case-insensitive,
                        // so both name the same locale.
                        val sharedPref = getAppPreferences(fragment.requireContext())
                        // On API 33 (TIRAMISU) and later the platform LocaleManager holds the app
                        // locale, while older versions go through AppCompatDelegate. The !! throws
                        // NullPointerException if getSystemService returns null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val currentLocales = fragment.requireContext()
                                .getSystemService(LocaleManager::class.java)!!
                                .applicationLocales
                            fragment.requireContext()
                                .getSystemService(LocaleManager::class.java)!!
                                .applicationLocales =
                                LocaleList.forLanguageTags(
                                    sharedPref.getString(
                                        "APP_LANGUAGE",
                                        ""
                                    ).orEmpty().lowercase()
                                )
                            // currentLocales was read before the assignment, so this prints the
                            // locale list as it was before the change.
                            println("currentAppLocales $currentLocales")
                        } else {
                            AppCompatDelegate.setApplicationLocales(
                                LocaleListCompat.forLanguageTags(
                                    sharedPref.getString(
                                        "APP_LANGUAGE",
                                        ""
                                    ).orEmpty().lowercase()
                                )
                            )
                        }
                        // NEW_TASK together with CLEAR_TASK removes every activity in the existing
                        // task, so the login screens cannot be reached again with back. The extra
                        // ARGS_IS_FROM_LOGIN is set to true for MenuActivity.
                        fragment.startActivity(
                            Intent(fragment.requireContext(), MenuActivity::class.java)
                                .apply {
                                    this.flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    this.putExtra("ARGS_IS_FROM_LOGIN", true)
                                }
                        )
                        fragment.activity?.finish()
                        // startActivity and finish only schedule work, so this cleanup still runs
                        // on the fragment before it is torn down.
                        fragment.setLoadingState(false)
                        val loadingFragment2 = fragment.loadingDialog
                        if (loadingFragment2 != null && loadingFragment2.isAdded()) {
                            val analytics = fragment.firebaseAnalytics
                            if (analytics != null) {
                                logEvent(analytics, "checkUserSession")
                            }
                            val dialog = loadingFragment2.dialog
                            if (dialog != null) {
                                dialog.dismiss()
                            }
                            fragment.isLoadingDialogShown = false
                        }
                        val loadingFragment = fragment.imageLoader
                        if (loadingFragment != null && loadingFragment.isAdded()) {
                            loadingFragment.dismiss()
                        }
                    }
                    is Response.Error -> {
                        // Only a UserSessionsError shows the alert, and both of its buttons call
                        // launchDefaultSafe with the activity and true. Other failures go straight
                        // to the overlay cleanup below.
                        if (response.failure is Failure.UserSessionsError) {
                            val alertData = AlertDialogObject(
                                "",
                                fragment.getString(R.string.server_error_title),
                                R.drawable.ic_error_robot_icon,
                                fragment.getString(R.string.server_error_message),
                                cancelBlock = {
                                    TelemetryAdapter_refactor.INSTANCE.launchDefaultSafe(
                                        fragment.requireActivity(),
                                        true
                                    )
                                },
                                alertOkBlock = {
                                    TelemetryAdapter_refactor.INSTANCE.launchDefaultSafe(
                                        fragment.requireActivity(),
                                        true
                                    )
                                },
                            )
                            fragment.showAlertDialog(alertData)
                        }
                        // The loading dialog and image loader are dismissed the same way as on the
                        // success path.
                        val loadingFragment2 = fragment.loadingDialog
                        if (loadingFragment2 != null && loadingFragment2.isAdded()) {
                            val analytics = fragment.firebaseAnalytics
                            if (analytics != null) {
                                logEvent(
                                    analytics,
                                    "UserSessionsErrorErrorError"
                                )
                            }
                            val dialog = loadingFragment2.dialog
                            if (dialog != null) {
                                dialog.dismiss()
                            }
                            fragment.isLoadingDialogShown = false
                        }
                        val loadingFragment = fragment.imageLoader
                        if (loadingFragment != null && loadingFragment.isAdded()) {
                            loadingFragment.dismiss()
                        }
                    }
                }
            }
            else -> {
                // Any kind not matched above, not only 8, opens the email bottom sheet.
                // showPasswordHintLazy.value is cast to Boolean and passed as
                // ARGS_CUSTOM_PROVIDER.
                it as View
                val bundle = bundleOf(
                    "ARGS_CUSTOM_PROVIDER" to (fragment.showPasswordHintLazy.value as Boolean)
                )
                // A new sheet is built on each call. Its arguments are set before show so they are
                // in place when the sheet is created.
                val bottomSheet = LoginEmailBottomSheet()
                bottomSheet.arguments = bundle
                bottomSheet.show(
                    fragment.childFragmentManager,
                    "LoginEmailBottomSheet"
                )
            }
        }
    }
}
