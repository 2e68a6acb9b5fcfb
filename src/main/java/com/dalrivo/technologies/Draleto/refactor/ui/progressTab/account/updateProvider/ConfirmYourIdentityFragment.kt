/*
 * Hosts a Compose screen where the user confirms their identity before the e-mail change goes on,
 * using the shared AccountViewModel. Results from Google sign-in come back through signInLauncher
 * and go to the view model's beginGoogleReauthChain. The screen's callbacks switch the Google
 * options to ID-token mode and toggle the fragment's loading state. On success they navigate to
 * the check-your-email screen, then reset the Google re-authentication state. When the view is
 * created, the current e-mail is copied into the view model from the menu view model's data.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint
import dialogs.DialogPickerBinding
import observers.observeData
import branelio.ConfirmYourIdentityBaseFragment
import account.AccountViewModel
import app.ui.actions2.ViewUtils
import extensions.setSafeOnClickListener

@AndroidEntryPoint
class ConfirmYourIdentityFragment : ConfirmYourIdentityBaseFragment() {
    private var _binding: DialogPickerBinding? = null
    /**
     * Usable only while the view exists; reading it before onCreateView throws.
     */
    val binding get() = _binding!!
    val viewModel: AccountViewModel by activityViewModels()
    /** Injected by the Hilt base (branelio.ConfirmYourIdentityBaseFragment). */
    @JvmField
    var googleSignInOptions: GoogleSignInOptions? = null

    /** The Google sign-in options of the re-authentication: those the screen asked for, else e-mail only. */
    internal val mGoogleSignInOptions: GoogleSignInOptions
        get() = googleSignInOptions ?: googleOptions(false).also { googleSignInOptions = it }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews() {
        binding.composeView.setContent {
            // domainEmail falls back to an empty string while currentEmail is null, for example
            // before the observer in onViewCreated has set it.
            ConfirmIdentityScreen(
                vm = viewModel,
                signInLauncher = signInLauncher,
                domainEmail = viewModel.currentEmail?: "",
                onGoogleNeeded = {
                    googleSignInOptions = googleOptions(true)
                },
                onSuccess = {
                    findNavController().navigate(
                        ConfirmYourIdentityFragmentDirections.actionConfirmYourIdentityFragmentToCheckYourEmailVerificationFragment()
                    )
                    viewModel.resetGoogleReauth()
                },
                onSpinnerLoading = {isLoading ->
                    ViewUtils.setFragmentLoading(fragment =  this, flag = isLoading)
                }
            )
        }
    }

    /**
     * Left empty; the only observer is added in onViewCreated.
     */
    override fun setupObservers() {}

    override fun setupListeners() {
        binding.headerView.container.setSafeOnClickListener(throttleTime = 500L, lifecycleOwner = this){
            findNavController().navigateUp()
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires. The raw result goes to the view model whatever
     * its result code.
     */
    internal val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res ->
        viewModel.beginGoogleReauthChain(res)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mMenuSharedViewModels.dataLiveData.observeData(viewLifecycleOwner) { user ->
            user?.let {
                // A null user is skipped, so currentEmail keeps its earlier value; a user with a
                // null email sets it to null.
                viewModel.currentEmail = it.email
            }
        }
    }

    /**
     * Both modes add the e-mail request to the default sign-in options. For example,
     * googleOptions(false) gives default plus e-mail, and googleOptions(true) also requests an ID
     * token for the web client id string resource.
     */
    private fun googleOptions(idTokenMode: Boolean): GoogleSignInOptions {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
        if (idTokenMode) {
            builder.requestIdToken(getString(R.string.web_client_id))
        }
        return builder.build()
    }
}
