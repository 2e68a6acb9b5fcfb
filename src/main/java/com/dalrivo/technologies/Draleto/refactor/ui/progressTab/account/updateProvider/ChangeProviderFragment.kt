/*
 * Shows which sign-in provider the account is linked to and hosts the compose content for
 * switching it. setupViews reads the provider from mUserViewModel, builds a readable label, puts
 * it into a bolded title and hands the fragment plus UI callbacks to ChangeProviderComposable,
 * whose result becomes the composeView content. Without a provider, it shows an error and leaves
 * the screen. setupViews and setupListeners do not run in onViewCreated itself; they run each time
 * menuEvent emits. The view models come from the host activity through public Lazy holders, and
 * the private properties delegate to those holders, so both paths reach the same instances.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider

import priveria.coroutines.PriveRiaViewModel
import textutils.boldSubstring
import widget.CategoriesBinding
import app.progress.ProgressTrackerViewModel as ProgressViewModel
import app.progress.CheckInViewModel
import app.exercises.PlanExerciseViewModel
import Vc.observeLiveData
import fasting.FastingViewModel
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.actions2.ClickUtils
import app.ui.actions2.ViewUtils
import app.navigation.UiHelpers
import app.pushnotification.sheet.HomeViewModel
import account.AccountViewModel
import app.planner2.PlannerViewModel
import branelio.ChangeProviderBaseFragment
import branelio.ChangeProviderComposable
import app.dialogs2.SpinnerFragment
import app.database.DatabaseViewModel
import app.plan.actions.ConfigurationPlanViewModel

@AndroidEntryPoint
class ChangeProviderFragment : ChangeProviderBaseFragment() {

    private var _binding: CategoriesBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; reading it earlier throws.
     */
    val binding get() = _binding!!
    /**
     * These are scoped to the host activity, so they outlive this fragment and are shared with
     * anything else in that activity.
     */
    // The holders carry the names the compiled content (branelio.ChangeProviderComposable) reads
    // them by; the screen's own properties below read through the same holders.
    @JvmField val providerViewModel: Lazy<HomeViewModel> = activityViewModels()
    @JvmField val accountViewModel: Lazy<PlannerViewModel> = activityViewModels()
    @JvmField val securityViewModel: Lazy<DatabaseViewModel> = activityViewModels()
    @JvmField val subscriptionViewModel: Lazy<ConfigurationPlanViewModel> = activityViewModels()
    @JvmField val sharedViewModel: Lazy<PlanExerciseViewModel> = activityViewModels()
    @JvmField val dataViewModel: Lazy<CheckInViewModel> = activityViewModels()
    @JvmField val profileViewModel: Lazy<PriveRiaViewModel> = activityViewModels()
    @JvmField val sessionViewModel: Lazy<FastingViewModel> = activityViewModels()
    @JvmField val settingsViewModel: Lazy<AccountViewModel> = activityViewModels()
    /**
     * Delegating to the holder means that the first read here and the first read through
     * profileViewModel resolve one shared instance. progressViewModel is the only property with
     * its own activityViewModels delegate.
     */
    private val priveRiaViewModel: PriveRiaViewModel by profileViewModel
    private val progressViewModel: ProgressViewModel by activityViewModels()
    private val checkInViewModel: CheckInViewModel by dataViewModel
    private val planExerciseViewModel: PlanExerciseViewModel by sharedViewModel
    private val databaseViewModel: DatabaseViewModel by securityViewModel
    private val homeViewModel: HomeViewModel by providerViewModel
    private val fastingViewModel: FastingViewModel by sessionViewModel
    private val accountSettingsViewModel: AccountViewModel by settingsViewModel
    private var spinnerFragment: SpinnerFragment? = null
    /** The loading dialog the provider change (DispatchingCallback kind 16) shows once per fragment; null until first shown. */
    var loadingDialog: SpinnerFragment? = null
    /** Injected by the Hilt base (branelio.ChangeProviderBaseFragment). */
    @JvmField
    var googleSignInOptions: GoogleSignInOptions? = null

    /**
     * The Google sign-in options the switch to a Google account signs in with: the e-mail and an ID
     * token for the web client id (the Firebase credential needs it). Built on first use.
     */
    internal val mGoogleSignInOptions: GoogleSignInOptions
        get() = googleSignInOptions ?: GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.web_client_id))
            .build()
            .also { googleSignInOptions = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires. Only RESULT_OK pops this screen; any other result
     * leaves it shown.
     */
    internal val activityResultLauncher =
        registerForActivityResult(X(false)) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                UiHelpers.findNavController(this@ChangeProviderFragment).popBackStack()
            }
        }

    override fun setupViews() {

        // A null mUserViewModel throws here, while a null provider takes the error branch at the
        // end of this method.
        val provider = mUserViewModel!!.accountProvider

        if (provider != null) {

            val providerUser: String = when (provider) {
                "google.com" -> "Google (${mUserViewModel!!.email})"
                "facebook.com" -> if (mUserViewModel!!.email.isNotEmpty()) "Facebook (${mUserViewModel!!.email})" else "Facebook"
                "password" -> mUserViewModel!!.email
                "apple.com" -> "Apple"
                else -> ""
            }

            // Only the "password" provider uses the email-specific message; all others share
            // linked_account_message.
            val title = if (provider == "password") {
                getString(R.string.linked_account_message_email, providerUser)
            } else {
                getString(R.string.linked_account_message, providerUser)
            }
            binding.tvTittleProgram.text = title

            // Bolds the label where it appears inside the title that was just set.
            boldSubstring(binding.tvTittleProgram, providerUser)


            // Every run of setupViews builds a new composable and replaces the composeView content
            // with it. This happens again on each menuEvent emission.
            ChangeProviderComposable(
                context = this@ChangeProviderFragment,
                provider = provider,
                onRequestUpdateEmailCallback = { trackerFlow, email, password ->

                },
                onRequestUpdateGoogleCallback = { trackerFlow, onEmailSent ->
                },
                onRequestUpdateAppleCallback = { trackerFlow, onEmailSent ->
                },
                onRequestUpdateFacebookCallback = { trackerFlow, onEmailSent ->
                },
                onClearGoogleLogin = {
                },
                onClearLogin = {
                },
                onSetModalErrorMessage = { message ->
                    ViewUtils.showMessage(this@ChangeProviderFragment, message)
                },
                onDismissModal = {
                }
            ).also { composable ->
                binding.composeView.setContent { composable.invoke() }
            }
        } else {
            // The message is shown before popping, so it is raised while this fragment is still on
            // the back stack.
            ViewUtils.showMessage(this, getString(R.string.error_unexpected_try_again2))
            UiHelpers.findNavController(this).popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observation ends when the view is destroyed and
        // starts again with the next view.
        observeLiveData(mMenuSharedViewModels.menuEvent, viewLifecycleOwner) {
            setupViews()
            setupListeners()
        }
    }

    override fun setupListeners() {

        // Back finishes the whole host activity rather than popping a single destination.
        ClickUtils.setSafeClickListener(500L, binding.topBar.buttonBack, this) {
            requireActivity().finish()
        }
    }

    override fun setupObservers() {
    }
}
