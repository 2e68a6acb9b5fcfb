/*
 * Shows the screen that says a verification e-mail was sent to the new address held in the shared
 * AccountViewModel, and checks whether that address has been verified. A check starts on each
 * emission of the menu view model's data, on a tap of the retry text, and on every resume after
 * the first. Each check shows a spinner, asks the view model using the stored new e-mail and
 * password, and shows an error layout unless the answer is true. A preference flag is set to true
 * when the view is created and set to false once the view model's verification state becomes true.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.dispatch5.CheckYourEmailBinding
import com.google.firebase.auth.FirebaseAuth
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs2.SpinnerFragment
import kotlinx.coroutines.launch
import observers.observeData
import branelio.CheckYourEmailVerificationBaseFragment
import textutils.boldSubstring
import account.AccountViewModel
import app.ui.actions2.ViewUtils
import extensions.setSafeOnClickListener

@AndroidEntryPoint
class CheckYourEmailVerificationFragment : CheckYourEmailVerificationBaseFragment() {
    private var _binding: CheckYourEmailBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that span _binding is null and
     * this getter throws.
     */
    val binding get() = _binding!!
    /**
     * Scoped to the activity, so newEmail and password set by earlier screens of the same activity
     * are seen here.
     */
    internal val viewModel: AccountViewModel by activityViewModels()

    /** The account view model, for the coroutines that collect its verification state. */
    fun getViewModel(): AccountViewModel = viewModel
    /**
     * Stays true until the first onResume finishes, so only later resumes start a check from
     * onResume.
     */
    private var isFirstResume = true

    /**
     * Non-null while a check's spinner is showing; the null test in startVerificationCheck stops
     * repeated checks from stacking a second dialog.
     */
    var loadingDialog: SpinnerFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CheckYourEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        // Throws if newEmail is null, so an earlier screen must set it before this one opens.
        val email = viewModel.newEmail!!
        binding.tvCheckYourEmail.text =
            getString(R.string.we_have_sent_an_email_with_instructions_to_change_your_password_t, email)

        binding.tvCheckYourEmail.boldSubstring(email)
    }

    override fun setupObservers() {
        // Collection is bound to the view lifecycle, so it stops in onDestroyView and starts again
        // with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.emailVerificationState.collect { isVerified ->
                if (isVerified == true) {
                    // Undoes the flag set in onViewCreated; false or null leave it set to true.
                    mSharedPreferences.preferences.edit().putBoolean("HAVE_TO_VALIDATE_USER_EMAIL", false).apply()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if(!isFirstResume){
            startVerificationCheck()
        }
        isFirstResume = false

        val user = FirebaseAuth.getInstance().currentUser
        Log.d("CheckYourEmail", user?.email.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records on every view creation that the e-mail still has to be validated.
        mSharedPreferences.preferences.edit().putBoolean("HAVE_TO_VALIDATE_USER_EMAIL", true).apply()

        // The emitted value is not used; any emission starts a check.
        mMenuSharedViewModels.dataLiveData.observeData(viewLifecycleOwner) {
            startVerificationCheck()
        }
    }

    override fun setupListeners() {
        binding.textAction.setSafeOnClickListener(throttleTime = 500L, lifecycleOwner = this){
            startVerificationCheck()
        }

        binding.actionButton.setSafeOnClickListener(throttleTime = 500L, lifecycleOwner = this){
            // Clears the pending address before returning to the update screen, so a new one must
            // be entered there.
            viewModel.newEmail = null
            val action = CheckYourEmailVerificationFragmentDirections.actionGlobalUpdateEmailFragment()
            findNavController().navigate(action)
        }

        binding.backButton.setSafeOnClickListener(throttleTime = 500L, lifecycleOwner = this){
            findNavController().navigateUp()
        }
    }

    fun startVerificationCheck() {
        // Hides the previous attempt's error before the new result arrives.
        ViewUtils.setVisible(binding.layoutError, false)
        // With no signed-in user nothing happens: no spinner, no request and no error.
        if (FirebaseAuth.getInstance().currentUser != null) {
            ViewUtils.setFragmentLoading(this, true)
            if (loadingDialog == null) {
                loadingDialog = SpinnerFragment.newInstance().also {
                    it.show(childFragmentManager, "")
                }
            }

            val email = viewModel.newEmail!!
            val password = viewModel.password!!
            // Both password and newEmail are read with !!, so either being null throws. The result
            // handler ends the loading state, dismisses the spinner and shows the error layout for
            // false or null.
            viewModel.checkVerificationStatus(email, password).observeData(viewLifecycleOwner) { isVerified ->
                ViewUtils.setFragmentLoading(this, false)
                loadingDialog?.dismiss()
                loadingDialog = null
                if (isVerified != true) {
                    ViewUtils.setVisible(binding.layoutError, true)
                }
            }

            // Consumes system back presses for as long as the view lives, so after a check the
            // system back gesture no longer leaves this screen; the back button still calls
            // navigateUp.
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back presses are consumed here
                    }
                }
            )
        }
    }
}
