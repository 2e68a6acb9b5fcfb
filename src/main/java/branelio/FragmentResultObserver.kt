/*
 * Reacts to LiveData values for CheckYourEmailVerificationFragment in three ways, picked by
 * caseIndex. Case 0 takes a Response: on success it hides the content and starts verifyEmail on
 * the IO dispatcher in the ViewModel's scope, and on error it removes the loading UI and shows the
 * content again. Case 1 sets up the screen only when the ViewModel holds a password, and otherwise
 * finishes the activity. Any other case handles the result of the verification request started by
 * ViewClickHandler case 0, turning each failure into navigation or a snackbar.
 */
package branelio

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import analytics2.CrashLogger
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.CheckYourEmailVerificationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.actions2.ViewUtils as ActionDispatcher

class FragmentResultObserver(private val fragment: CheckYourEmailVerificationFragment, private val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                val r = value as Response<*>
                when (r) {
                    is Response.Success -> {
                        // binding!! throws NullPointerException if binding is null when a value
                        // arrives.
                        val b = fragment.binding!!
                        ActionDispatcher.setVisible(b.contentLayout, false)
                        val vmm = fragment.getViewModel()
                        vmm.viewModelScope.launch(Dispatchers.IO) {
                            vmm.verifyEmail()
                        }
                    }
                    is Response.Error -> {
                        // The dialog is dismissed and the field is cleared together, because
                        // ViewClickHandler creates a new spinner only when loadingDialog is null.
                        fragment.loadingDialog?.let { it.dismiss(); fragment.loadingDialog = null }
                        ActionDispatcher.showLoading(fragment, false)
                        val b = fragment.binding!!
                        ActionDispatcher.setVisible(b.contentLayout, true)
                    }
                }
            }
            1 -> {
                // The branch depends only on the ViewModel's password, whatever user value
                // arrives, including null.
                val user = value as User?
                if (fragment.getViewModel().password != null) {
                    fragment.setupViews()
                    fragment.setupListeners()
                    fragment.setupObservers()
                } else {
                    fragment.activity?.finish()
                }
            }
            else -> {
                val r = value as Response<*>
                fragment.let { f ->
                    ActionDispatcher.showLoading(f, false)
                    f.loadingDialog?.let { it.dismiss(); f.loadingDialog = null }
                    when (r) {
                        is Response.Success -> { }
                        is Response.Error -> {
                            when (r.failure) {
                                is Failure.ErrorWithMessage -> when ((r.failure as Failure.ErrorWithMessage).customMessage) {
                                    "noFirebaseUserAvailable" -> {
                                        val it = Intent(f.requireContext(), SplashActivity::class.java)
                                        f.startActivity(it)
                                        f.activity?.finish()
                                    }

                                    "noUserAvailable" -> {
                                        val it = Intent(f.requireContext(), SplashActivity::class.java)
                                        f.startActivity(it)
                                        f.activity?.finish()
                                    }

                                    "networkConnection" -> {
                                        val b = f.binding!!
                                        ActionDispatcher.showSnackbar(
                                            f,
                                            b.root,
                                            f.getString(com.dalrivo.technologies.Draleto.R.string.message_network_connection_fail)
                                        )
                                    }

                                    "cannotReauthenticate" -> { }
                                    "newPasswordsAreDifferent" -> { }
                                    else -> {
                                        // Unknown keys are localized first, and a message equal to
                                        // the ok string is suppressed, so a failure whose
                                        // localized text is that word produces no snackbar.
                                        val res = ActionDispatcher.localizeMessage(f.requireContext(), f.getFailureMessage(r.failure))
                                        val js = com.dalrivo.technologies.Draleto.R.string.ok
                                        if (res != f.getString(js)) {
                                            val b = f.binding!!
                                            ActionDispatcher.showSnackbar(f, b.root, res)
                                        }
                                    }
                                }

                                is FirebaseAuthUserCollisionException -> {
                                    val b = f.binding!!
                                    ActionDispatcher.showSnackbar(
                                        f,
                                        b.root,
                                        f.getString(com.dalrivo.technologies.Draleto.R.string.error_email_already_in_use)
                                    )
                                }

                                else -> {
                                    // Any other failure type is logged before the generic
                                    // change-password error is shown.
                                    CrashLogger.getInstance().log(r.failure)
                                    val b = f.binding!!
                                    ActionDispatcher.showSnackbar(f, b.root, f.getString(com.dalrivo.technologies.Draleto.R.string.error_generic_change_password_try_again))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
