/*
 * Turns login-flow results into screen changes, with caseId choosing how the single untyped value
 * is read. Case 0 handles a credential submission Response: on success it applies the saved app
 * language and opens the menu in a fresh task, and on error it shows the mapped message inline or
 * in a dialog. Case 4 handles a session check the same way, guarded so it navigates once. The
 * default branch asks the view model for that session check. Cases 1 and 2 take a sign-out Boolean
 * and case 3 resubmits credentials. Session dialogs use LoginSessionSetup callbacks, which observe
 * sign-out through cases 1 and 2.
 */
package app.login.ui

import android.app.LocaleManager
import android.content.Intent
import android.os.Build
import android.os.LocaleList
import android.util.Log
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import analytics2.CrashLogger
import app.ui.actions2.StringResources
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginPasswordFragment

class LoginResponseHandler(
    private val fragment: LoginPasswordFragment,
    private val caseId: Int
) : (Any?) -> Unit {

    /**
     * Each branch casts data without checking its type, so a value of the wrong type, such as a
     * Response where a Boolean is expected, throws ClassCastException.
     */
    override fun invoke(data: Any?) {
        when (caseId) {
            0 -> {
                val response = data as Response<*>
                val loadingDialog = fragment.loadingDialog
                if (response is Response.Success<*>) {
                    ViewUtils.setVisible(fragment.binding.container, false)
                    // The loading dialog is dismissed only while its fragment is added, so a
                    // dialog that was never shown or was already removed is left alone.
                    if (loadingDialog.isAdded) loadingDialog.dialog?.dismiss()
                    val sharedPrefs = StringResources.preferences(fragment.requireContext())

                    // From Android 13 (TIRAMISU) the platform LocaleManager sets the app locales,
                    // and older versions go through AppCompatDelegate. The tag is the APP_LANGUAGE
                    // preference lower-cased, so "ES" becomes "es", and a null preference becomes
                    // an empty string.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // This is read before the new list is assigned, so the printed value is
                        // the previous locale list.
                        val currentAppLocales =
                            fragment.requireContext()
                                .getSystemService(LocaleManager::class.java)!!
                                .applicationLocales

                        fragment.requireContext()
                            .getSystemService(LocaleManager::class.java)!!
                            .applicationLocales = LocaleList.forLanguageTags(
                            sharedPrefs.getString("APP_LANGUAGE", "").orEmpty().lowercase()
                        )

                        println("currentAppLocales $currentAppLocales")
                    } else {
                        AppCompatDelegate.setApplicationLocales(
                            LocaleListCompat.forLanguageTags(
                                sharedPrefs.getString("APP_LANGUAGE", "").orEmpty().lowercase()
                            )
                        )
                    }

                    val intent = Intent(
                        fragment.requireContext(),
                        MenuActivity::class.java
                    ).apply {
                        // NEW_TASK with CLEAR_TASK replaces the whole task, so the login activity
                        // is not left underneath the menu. Finishing the activity below covers the
                        // same case.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("ARGS_IS_FROM_LOGIN", true)
                    }

                    fragment.startActivity(intent)
                    // The safe call skips finish when the fragment is no longer attached to an
                    // activity.
                    fragment.activity?.finish()
                    fragment.setContinueButtonEnabled(false)
                } else if (response is Response.Error) {
                    // On error the button is disabled and the failure is printed and recorded
                    // before any dialog is handled.
                    fragment.setContinueButtonEnabled(false)
                    val failure = response.failure
                    failure.printStackTrace()
                    CrashLogger.getInstance().record(failure)
                    if (loadingDialog.isAdded) loadingDialog.dialog?.dismiss()

                    when (failure) {
                        is Failure.UserSessionsError -> {
                            ViewUtils.setVisible(fragment.binding.container, false)
                            ViewUtils.showAlertDialog(
                                fragment, AlertDialogObject(
                                    title = fragment.getString(R.string.dialog_sessions),
                                    message = "",
                                    iconResId = R.drawable.ic_warning,
                                    primaryButtonText = fragment.getString(R.string.dialog_change_button),
                                    onPrimaryClick = LoginSessionSetup(fragment, 2),
                                    onSecondaryClick = LoginSessionSetup(fragment, 3)
                                )
                            )
                        }

                        else -> {
                            // Three exact message texts map to localized strings. Any other
                            // message is shown as is, and a null message falls back to the generic
                            // error. Because the match is exact, different wording lands in the
                            // else branch.
                            val textMessage = when (failure.message) {
                                "The password is invalid or the user does not have a password." -> {
                                    fragment.getString(R.string.auth_error_wrong_password)
                                }

                                "There is no user record corresponding to this identifier. The user may have been deleted." -> {
                                    fragment.getString(R.string.error_user_not_found)
                                }

                                "A network error (such as timeout, interrupted connection or unreachable host) has occurred." -> {
                                    fragment.getString(R.string.dialog_error_connection)
                                }

                                else -> failure.message
                                    ?: fragment.getString(R.string.general_unexpected_error)
                            }
                            println("login error message")
                            println(textMessage)
                            // A wrong password is recognised by comparing the resolved text with
                            // the same resource. It is shown inline by making the container
                            // visible and fading it in, and every other message hides the
                            // container and opens a dialog.
                            if (textMessage == fragment.getString(R.string.auth_error_wrong_password)) {
                                ViewUtils.setVisible(fragment.binding.container, true)

                                val animation = AnimationUtils.loadAnimation(
                                    fragment.context,
                                    R.anim.fade_in
                                )
                                fragment.binding.container.startAnimation(animation)
                            } else {
                                ViewUtils.setVisible(fragment.binding.container, false)

                                ViewUtils.showAlertDialog(
                                    fragment, AlertDialogObject(
                                        title = fragment.getString(R.string.forget_password_error_title),
                                        message = textMessage,
                                        iconResId = R.drawable.ic_alert,
                                        primaryButtonText = fragment.getString(R.string.general_understood),
                                        onPrimaryClick = {},
                                        hasCancel = true
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Cases 1 and 2 receive the sign-out Boolean from LoginSessionSetup cases 0 and 2.
            // True opens OnBoardingActivity and finishes the current activity, and false does
            // nothing.
            1 -> {
                if (data as Boolean) {
                    fragment.startActivity(
                        Intent(fragment.requireContext(), OnBoardingActivity::class.java)
                    )
                    fragment.activity?.finish()
                }
            }

            2 -> {
                if (data as Boolean) {
                    fragment.startActivity(
                        Intent(fragment.requireContext(), OnBoardingActivity::class.java)
                    )
                    fragment.activity?.finish()
                }
            }

            3 -> {
                // Case 3 ignores data and resubmits with false, while the session dialog's
                // secondary button passes true.
                fragment.submitCredentials(false)
            }

            4 -> {
                // Only the Response class is checked at runtime; the Boolean type argument is not.
                val response = data as Response<Boolean>
                val loadingDialog = fragment.loadingDialog
                if (response is Response.Success<*>) {
                    // hasFocused works as a once-only guard: the first Success sets it and
                    // navigates, and any later Success is ignored while the flag stays true.
                    if (!fragment.hasFocused) {
                        fragment.hasFocused = true
                        println("checkUserSession -> OK")
                        // setValue must run on the main thread, because LiveData throws otherwise.
                        fragment.viewModel.userSessionResponse.setValue(Response.Success(false))
                        val sharedPrefs = StringResources.preferences(fragment.requireContext())

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val currentAppLocales =
                                fragment.requireContext()
                                    .getSystemService(LocaleManager::class.java)!!
                                    .applicationLocales

                            fragment.requireContext()
                                .getSystemService(LocaleManager::class.java)!!
                                .applicationLocales = LocaleList.forLanguageTags(
                                sharedPrefs.getString("APP_LANGUAGE", "").orEmpty().lowercase()
                            )

                            println("currentAppLocales $currentAppLocales")
                        } else {
                            AppCompatDelegate.setApplicationLocales(
                                LocaleListCompat.forLanguageTags(
                                    sharedPrefs.getString("APP_LANGUAGE", "").orEmpty().lowercase()
                                )
                            )
                        }

                        val intent = Intent(
                            fragment.requireContext(),
                            MenuActivity::class.java
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            putExtra("ARGS_IS_FROM_LOGIN", true)
                        }

                        fragment.startActivity(intent)
                        fragment.activity?.finish()
                        // The loading dialog is checked for null before the isAdded test, unlike
                        // case 0, which uses it directly.
                        ViewUtils.setNavigationEnabled(fragment, false)
                        if (loadingDialog != null) {
                            if (loadingDialog.isAdded) loadingDialog.dialog?.dismiss()
                        }
                    }
                } else if (response is Response.Error) {
                    val failure = response.failure
                    // Only UserSessionsError opens a dialog, with an empty title and the sessions
                    // text as its message. Primary signs out through LoginSessionSetup case 0, and
                    // secondary runs a new session check with true through case 1. Other failures
                    // only dismiss the loading dialog.
                    if (failure is Failure.UserSessionsError) {
                        ViewUtils.showAlertDialog(
                            fragment,
                            AlertDialogObject(
                                title = "",
                                message = fragment.getString(R.string.dialog_sessions),
                                iconResId = R.drawable.ic_alert,
                                primaryButtonText = fragment.getString(R.string.dialog_change_button),
                                onPrimaryClick = LoginSessionSetup(fragment, 0),
                                onSecondaryClick = LoginSessionSetup(fragment, 1),
                            )
                        )
                    }
                    if (loadingDialog != null) {
                        if (loadingDialog.isAdded) loadingDialog.dialog?.dismiss()
                    }
                }
            }

            else -> {
                // Reached for any caseId other than 0 to 4. A Success starts checkUserSession with
                // the current time and false.
                val response = data as Response<*>
                if (response is Response.Success<*>) {
                    fragment.viewModel.checkUserSession(System.currentTimeMillis(), false)
                } else if (response is Response.Error) {
                    fragment.setContinueButtonEnabled(false)
                    val failure = response.failure
                    Log.d("failureee", failure.message.toString())
                    // Only DataNotFound shows the no-user dialog; any other error just disables
                    // the button and logs its message.
                    if (failure is Failure.DataNotFound) {
                        ViewUtils.showAlertDialog(
                            fragment, AlertDialogObject(
                                title = fragment.getString(R.string.dialog_no_user_found),
                                message = fragment.getString(R.string.dialog_verify_email_correct),
                                iconResId = R.drawable.ic_alert,
                                primaryButtonText = fragment.getString(R.string.general_understood),
                                onPrimaryClick = {},
                                hasCancel = true
                            )
                        )
                    }
                }
            }
        }
    }
}
