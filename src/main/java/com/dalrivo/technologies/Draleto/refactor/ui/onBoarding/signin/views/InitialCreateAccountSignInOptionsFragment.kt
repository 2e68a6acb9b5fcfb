/*
 * Shows the create-account sign-in options of the onboarding: a Google button that launches the
 * Google sign-in intent and a Facebook button that starts a Facebook read-permission login. Both
 * hand their result to the activity-shared SignInViewModel with phase 2. setupViews loads the user
 * data from the navigation arguments into that view model, then creates its Facebook
 * CallbackManager, which setupListeners registers the callback on, so the order in onViewCreated
 * matters. The isLogin LiveData and the failure LiveData drive the screen: a login disables the
 * buttons, shows the loading content and creates the user data, while a failure restores the
 * buttons. For the planner use case the user data is created at once, without a button press.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import app.binding.CompareFoodBinding
import app.callbacks3.SignInResultHandler

import app.login.ui.LoadingDialogFragment

import app.onboarding2.OnBoardingViewModel
import onboarding.SignInViewModel

import signin.UserDataViewModel

import app.locale.OnboardingStep

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

import utils.setVisibility

import app.paywall2.PaywallViewModel

import kotlinx.coroutines.launch

@AndroidEntryPoint
class InitialCreateAccountSignInOptionsFragment : BaseFragment(){
    private var _binding: CompareFoodBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws,
     * because _binding is null then.
     */
    val binding get() = _binding!!
    private val paywallViewModel: PaywallViewModel by viewModels()
    /**
     * Comes from the fragment's navigation arguments, not from a view model store; setupViews
     * takes userData from it.
     */
    private val userDataViewModel: UserDataViewModel by navArgs()
    val signInViewModel: SignInViewModel by activityViewModels()
    val onBoardingViewModel: OnBoardingViewModel by activityViewModels()
    /**
     * Set in setupViews; its objectiveData.useCase decides whether the planner path runs.
     */
    lateinit var userData: OnBoardingUserLastData

    private lateinit var googleSignInOptions: GoogleSignInOptions
    /**
     * One dialog instance for the fragment's whole life, returned by both signUpDialog and
     * callbackManager below.
     */
    private val loadingDialog = LoadingDialogFragment.newInstance()

    /** The sign-in view model that keeps the chosen Google account's id token and signs it in. */
    val initialOnboardingViewModel: sessions.LoginViewModel by activityViewModels()

    /** The dialog shown while a Google sign-up registers the account: the screen's loading dialog. */
    val signUpDialog: androidx.fragment.app.DialogFragment
        get() = loadingDialog

    /** The same loading dialog, under the name the sign-up's result (SignInResultHandler) closes it by. */
    val callbackManager: androidx.fragment.app.DialogFragment
        get() = loadingDialog

    /**
     * Registered as a field initializer, because activity-result launchers must be registered
     * before the fragment is created; the Google button launches it and hands the result to
     * handleGoogleSignInResult.
     */
    val googleSignInLauncher =
        registerForActivityResult(
            X(false)
        ) { result ->
            handleGoogleSignInResult(result)
        }

    private fun handleGoogleSignInResult(result: ActivityResult) {
        // Passes phase 2, the same value the Facebook path passes, so both providers reach the
        // view model the same way.
        signInViewModel.handleGoogleSignInResult(result, phase = 2)
    }

    /**
     * Half alpha dims the disabled buttons, and the progress bar is shown exactly while they are
     * disabled.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        with(binding) {
            view51.isEnabled = enabled
            view47.isEnabled = enabled

            view51.alpha = if (enabled) 1f else 0.5f
            view47.alpha = if (enabled) 1f else 0.5f

            progressBar3.setVisibility(!enabled)
        }
    }

    /**
     * Swaps the loading animation and its layout against the sign-in text and buttons: true shows
     * the loading content and hides every option, false does the reverse.
     */
    private fun setContentVisible(visible: Boolean) {
        with(binding) {
            lavCreateAccountLoading.setVisibility(visible)
            linearLayout114.setVisibility(visible)

            linearLayout31.setVisibility(!visible)
            textView25.setVisibility(!visible)
            textView203.setVisibility(!visible)
            textView32.setVisibility(!visible)
            textView12.setVisibility(!visible)
            view51.setVisibility(!visible)
            view47.setVisibility(!visible)
        }
    }

    /**
     * The base members, and the Google sign-in options of the app's component (its
     * googleSignInOptionsProvider, as the log-in sheet gets them), which the Google button reads.
     */
    override fun inject() {
        super.inject()
        // The guard keeps a repeated inject call from fetching the options a second time.
        if (!::googleSignInOptions.isInitialized) {
            googleSignInOptions = (generatedComponent() as app.di.FragmentComponent).appComponent
                .googleSignInOptionsProvider.get() as GoogleSignInOptions
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the Facebook CallbackManager so that the callback registered in
        // setupListeners receives the login; the safe call skips this if no manager was created
        // yet.
        signInViewModel.callbackManager?.onActivityResult(requestCode,resultCode,data)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(2131689472, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CompareFoodBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar5.root)
        // Tapping the toolbar title acts as a back press.
        binding.toolbar5.tvTitle.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar5.progressBar6.setVisibility(false)
    }

    override fun onDestroyView() {
        // Unregisters the callback that setupListeners registered; it is registered again the next
        // time the view is created.
        LoginManager.getInstance().unregisterCallback(signInViewModel.callbackManager)
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
        setupListeners()
    }

    override fun setupListeners() {
        with(binding){
            view51.setOnClickListener {
                // Builds a new Google sign-in client on each click from the injected options, so
                // inject must have set googleSignInOptions before this runs.
                googleSignInLauncher.launch(GoogleSignIn.getClient(requireActivity(), googleSignInOptions).signInIntent)
            }
            // The !! relies on setupViews having created the CallbackManager first; calling
            // setupListeners before setupViews would throw.
            LoginManager.getInstance().registerCallback(signInViewModel.callbackManager!!, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val token = loginResult.accessToken
                    // Procesar el login con Facebook
                    Toast.makeText(
                        requireContext(),
                        "Login success!",
                        Toast.LENGTH_LONG
                    ).show()
                    // Only success hands the access token on; cancel and error just show a toast
                    // and leave the buttons enabled.
                    signInViewModel.handleFacebookSignInResult(token, phase = 2)
                }

                override fun onCancel() {
                    // Manejar la cancelación del login
                    Toast.makeText(
                        requireContext(),
                        "Login cancelled",
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onError(exception: FacebookException) {
                    // Manejar errores
                    Toast.makeText(
                        requireContext(),
                        "Login error: ${exception.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
            view47.setOnClickListener {
                // Asks for the public profile and email permissions; the result comes back through
                // onActivityResult and the CallbackManager.
                LoginManager.getInstance().logInWithReadPermissions(requireActivity(), listOf("public_profile", "email"))
            }
            textView25.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            textView32.setOnClickListener {
            }
        }
    }

    override fun setupObservers() {
        // A false value does nothing here; only true starts creating the user data.
        signInViewModel.isLogin.observe(viewLifecycleOwner){ isLogin ->
            if(isLogin){
                setButtonsEnabled(false)
                setContentVisible(true)
                // createUserData runs in a coroutine tied to the fragment's lifecycleScope, not to
                // the view's.
                lifecycleScope.launch {
                    onBoardingViewModel.createUserData()
                }
            }
        }
        signInViewModel.getFailureLiveData().observe(viewLifecycleOwner){
            setButtonsEnabled(true)
            setContentVisible(false)
        }
        // The sign-in's result: a success sends the pending survey and goes on; a failure shows it.
        signInViewModel.isLogin.observe(viewLifecycleOwner, Observer(SignInResultHandler(this, 0)))
        // Each LiveData now has two observers: the ones above update this screen's views, and
        // these pass the result to SignInResultHandler.
        signInViewModel.getFailureLiveData().observe(viewLifecycleOwner, Observer(SignInResultHandler(this, 1)))
    }

    override fun setupViews() {
        userData = userDataViewModel.userData
        // For the "planner" use case the account data from onBoardingViewModel is passed along
        // too; any other value passes only the user data.
        if (userData.scaleData.foodData.activityData.personalData.objectiveData.useCase == "planner"){
            signInViewModel.setData(
                data = userData,
                dataCreateAccount = onBoardingViewModel.getDataCreateAccount()
            )
        } else {
            signInViewModel.setData(
                data = userData
            )
        }

        // A fresh CallbackManager is made for each view, and both setupListeners and
        // onActivityResult use this one.
        signInViewModel.callbackManager = CallbackManager.Factory.create()

        // Clears any earlier Facebook session, so the button starts a new login.
        LoginManager.getInstance().logOut()

        onBoardingViewModel.getLastStep(lastStep = OnboardingStep.ONBOARDING_CREATE_ACCOUNT)
        // The planner path skips the buttons: it shows the loading content and creates the user
        // data at once, as the login observer does.
        if (userData.scaleData.foodData.activityData.personalData.objectiveData.useCase == "planner"){
            onBoardingViewModel.setUserCompleteData(-100)
            setContentVisible(true)
            binding.lavCreateAccountLoading.setSpeed(1.5f)
            lifecycleScope.launch {
                onBoardingViewModel.createUserData()
            }
        } else {
            setContentVisible(false)
        }
    }
}
