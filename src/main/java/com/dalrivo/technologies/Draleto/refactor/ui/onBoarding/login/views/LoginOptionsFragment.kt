/*
 * A sign-in options bottom sheet offers Google, Facebook, Apple, e-mail/password and
 * forgot-password actions. The lifecycle sets the sheet style, builds a SheetDialog and inflates
 * the binding, then onViewCreated creates the analytics, loading and spinner instances and calls
 * setupObservers before setupViews. When the "showPasswordIdentifiers" argument is true,
 * setupViews reshapes the buttons and headline from the last sign-in provider stored in
 * BackupPreferences. Button clicks go to the host LoginActivity; when the host is not one, they
 * look up the fragment registered under loginOptionsFragment in the parent manager and use its
 * activity. Sign-in results come back through LoginViewModel LiveData, handled by
 * LoginOptionsClickHandler instances.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.X
import androidx.fragment.app.viewModels
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.databinding.FragmentLoginOptionsHeight
import facebookauth.FacebookLoginCallback
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import javax.inject.Inject
import app.livedata.observeLiveData
import app.login.ui.InjectableBottomSheetWithSignIn
import app.login.ui.LoadingDialogFragment
import app.login.ui.LoginOptionsClickHandler
import app.login.ui.LoginOptionsInsetsListener
import app.login.ui.LoginOptionsAction
import observers.FunctionObserver as LiveDataObserver
import app.data.preferences.BackupPreferences
import sessions.LoginViewModel
import app.animation2.BottomSheetShowListener
import app.animation2.SheetDialog
import signin.SignInStatusObserver
import app.dialogs2.SpinnerFragment

class LoginOptionsFragment: InjectableBottomSheetWithSignIn() {

    /**
     * Null until onCreateView assigns it; setupViews reads it with !!, so it must not run before
     * onCreateView.
     */
    var binding: FragmentLoginOptionsHeight? = null

    /**
     * Assigned in onViewCreated; the safe calls in loadSignInStatus cover the time before that.
     */
    var loadingDialog: LoadingDialogFragment? = null

    /**
     * Supplies the last provider name and identifier that setupViews uses to adapt the sheet.
     */
    @Inject
    lateinit var sharedPreferencesBackup: BackupPreferences

    @Inject
    lateinit var googleSignInOptions: GoogleSignInOptions

    /**
     * Assigned in onViewCreated; reading it or firebaseAnalytics earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: SpinnerFragment

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Fragment-scoped, so it is a different LoginViewModel instance from the activity-scoped one
     * in LoginPasswordFragment.
     */
    val viewModel: LoginViewModel by viewModels()

    /**
     * Null when the host is not a LoginActivity; click handlers call it on the instance found
     * through parentFragmentManager.
     */
    private val getMainActivity: LoginActivity? by lazy {
        activity as? LoginActivity
    }

    private val showPasswordIdentifiers by lazy {
        // A missing arguments bundle or key yields false, so by default the sheet keeps every
        // option from the layout.
        arguments?.getBoolean("showPasswordIdentifiers") ?: false
    }


    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; the Google sign-in result is delivered to
     * LoginOptionsInsetsListener.
     */
    private val activityResultLauncher = registerForActivityResult(
        X(false),
        LoginOptionsInsetsListener(this))

    /** The Google sign-in options, under the name the click handlers use. */
    val mGoogleSignInOptions: GoogleSignInOptions
        get() = googleSignInOptions

    /** The Google sign-in launcher, under the name the click handlers use. */
    val loginActivityResult
        get() = activityResultLauncher

    /** Whether the sheet was opened from the welcome screen ("ARGS_IS_FROM_WELCOME"), read once. */
    val argumentLazy: Lazy<Boolean> = lazy { LoginOptionsAction(this, 0).invoke() as Boolean }

    /** Whether the loading dialog is open; the handlers clear it when they dismiss the dialog. */
    var isLoadingDialogShown = false

    /** The "showPasswordIdentifiers" argument as the handlers read it (value is a Boolean). */
    val showPasswordHintLazy: Lazy<Any?>
        get() = lazyOf(showPasswordIdentifiers)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = R.style.SheetDialog
        // The style must be set before onCreateDialog runs, so that super.getTheme() there returns
        // R.style.SheetDialog.
        setStyle(STYLE_NORMAL, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = SheetDialog(this,requireContext(),super.getTheme(),2)
        // Kept in the inherited mBottomSheetDialog field as well as returned to the framework.
        mBottomSheetDialog=dialog
        dialog.setOnShowListener(BottomSheetShowListener(this,2))

        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binder=FragmentLoginOptionsHeight.inflate(inflater, container, false)
        binding=binder
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These must exist before setupViews, since its Facebook-identifiers click calls
        // loadSignInStatus, which uses loadingDialog.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        loadingDialog = LoadingDialogFragment.newInstance()
        imageLoader = SpinnerFragment.newInstance()

        // Observers are attached before the views are wired, so no click can produce a result
        // before a handler is listening.
        setupObservers()
        setupViews()
    }

    override fun setupViews() {
        // Adapt the options to the provider used in the last sign-in
        if (showPasswordIdentifiers){
            // Any provider value other than the four compared below, including null, leaves every
            // view as the layout defines it.
            val getProviderName=sharedPreferencesBackup.getProviderName()
            // Google branch: hides the Google button and the password actions, shows the divider,
            // and appends the stored identifier sentence if there is one.
            if (getProviderName=="google.com"){
                ViewUtils.setVisible(binding!!.buttonGoogle,false)
                ViewUtils.setVisible(binding!!.identifiersPassword,false)
                ViewUtils.setVisible(binding!!.forgotPassword,false)
                ViewUtils.setVisible(binding!!.divider,true)
                var text=getString(R.string.provider_last_sign_in2,getString(R.string.google))
                val identifierBackup=sharedPreferencesBackup.getIdentifier()
                if(!identifierBackup.isNullOrEmpty()){
                    text= text + " " + getString(R.string.provider_last_identifier, sharedPreferencesBackup.getIdentifier())
                }
                binding!!.txtLoginFor.text=text

            }else if (getProviderName=="password"){
                ViewUtils.setVisible(binding!!.identifiersFacebook,false)
                ViewUtils.setVisible(binding!!.buttonGoogle,false)
                ViewUtils.setVisible(binding!!.forgotPassword,false)
                ViewUtils.setVisible(binding!!.buttonAccount,false)
                ViewUtils.setVisible(binding!!.identifiersPassword,true)
                ViewUtils.setVisible(binding!!.divider,true)
                var text=getString(R.string.provider_last_sign_in3)
                val identifierBackup=sharedPreferencesBackup.getIdentifier()
                if(!identifierBackup.isNullOrEmpty()){
                    text= text + " " + sharedPreferencesBackup.getIdentifier()
                }
                binding!!.txtLoginFor.text=text
            }else if (getProviderName=="facebook.com"){
                ViewUtils.setVisible(binding!!.identifiersFacebook,false)
                ViewUtils.setVisible(binding!!.identifiersPassword,false)
                ViewUtils.setVisible(binding!!.forgotPassword,false)
                ViewUtils.setVisible(binding!!.divider,true)
                var text=getString(R.string.provider_last_sign_in2,getString(R.string.facebook))
                val identifierBackup=sharedPreferencesBackup.getIdentifier()
                if(!identifierBackup.isNullOrEmpty()){
                    text= text + " " + getString(R.string.provider_last_identifier, sharedPreferencesBackup.getIdentifier())
                }else{
                    // Unlike the Google branch, a missing identifier replaces the whole headline
                    // with provider_last_sign_in instead of keeping the provider_last_sign_in2
                    // text.
                    text= getString(R.string.provider_last_sign_in)
                }
                binding!!.txtLoginFor.text=text
            }else if (getProviderName=="apple.com"){
                ViewUtils.setVisible(binding!!.identifiersFacebook,false)
                ViewUtils.setVisible(binding!!.buttonGoogle,false)
                ViewUtils.setVisible(binding!!.forgotPassword,false)
                ViewUtils.setVisible(binding!!.buttonApple,false)
                ViewUtils.setVisible(binding!!.identifiersPassword,true)
                ViewUtils.setVisible(binding!!.divider,true)
                // The Apple branch never appends the stored identifier.
                var text=getString(R.string.provider_last_sign_in5)
                binding!!.txtLoginFor.text=text
            }
        }



        // A new CallbackManager is made on every setupViews call; it must be assigned before the
        // registerCallback below, which dereferences it with !!.
        viewModel.callbackManager= CallbackManager.Factory.create()

        binding!!.buttonGoogle.setOnClickListener {
            // Auth with Google
            val googleSignInClient = GoogleSignIn.getClient(requireActivity(), googleSignInOptions)
            // The chosen account comes back through activityResultLauncher to
            // LoginOptionsInsetsListener.
            activityResultLauncher.launch(googleSignInClient.signInIntent)
        }


        // Registers on the process-wide LoginManager instance, tying Facebook results to this
        // fragment's callback manager.
        LoginManager.getInstance().registerCallback(viewModel.callbackManager!!, FacebookLoginCallback(this, 5))

        SerializationUtils.setSafeClickListener(500, binding!!.buttonApple,this) {
            val mainActivity = activity
            when (mainActivity) {
                is LoginActivity -> mainActivity.onSignInWithApple()

                else -> {
                    // Fallback when the host is not a LoginActivity: the fragment found under
                    // loginOptionsFragment asks its own activity to start Apple sign-in, then that
                    // sheet is dismissed.
                    val loginOptionsFragment =
                        parentFragmentManager.findFragmentById(com.dalrivo.technologies.Draleto.R.id.loginOptionsFragment)as? LoginOptionsFragment
                    when (loginOptionsFragment) {
                        is LoginOptionsFragment -> {loginOptionsFragment.getMainActivity?.onSignInWithApple()
                            loginOptionsFragment.dismiss()
                        }
                        else -> print("Otro fragmento")
                    }
                }
            }
        }

        SerializationUtils.setSafeClickListener(500,binding!!.buttonAccount,this){
            when (val loginActivity = activity) {
                is LoginActivity -> {
                    // The password screen opens with the e-mail from verifyCredentials pre-filled;
                    // in the fallback branch a failed lookup silently does nothing because of the
                    // safe calls.
                    loginActivity.goToPasswordLogin(preFilledEmail = viewModel.verifyCredentials.first)
                }
                else -> {
                    (parentFragmentManager.findFragmentById(
                        R.id.loginOptionsFragment
                    ) as? LoginOptionsFragment)?.getMainActivity?.goToPasswordLogin(preFilledEmail = viewModel.verifyCredentials.first)
                }
            }
        }

        SerializationUtils.setSafeClickListener(500,binding!!.identifiersFacebook,this){
            // This button does not start the Facebook SDK login here; it fetches the sign-in
            // status through loadSignInStatus.
            loadSignInStatus()
        }


        SerializationUtils.setSafeClickListener(500,binding!!.forgotPassword,this) {
            when (val loginActivity = activity) {
                is LoginActivity -> {
                    loginActivity.navigateToForgotPassword()
                }

                else -> {
                    (parentFragmentManager.findFragmentById(
                        R.id.loginOptionsFragment
                    ) as? LoginOptionsFragment)?.getMainActivity?.navigateToForgotPassword()
                }
            }
        }

    }



    /**
     * The loading dialog is not shown again while isLoadingDialogShown is set; the handlers
     * clear it when they dismiss the dialog. If loadingDialog is null, "?.isAdded == false" evaluates to
     * false, so nothing is shown, but the fetch still runs.
     */
    fun loadSignInStatus(){
        if (loadingDialog?.isAdded == false) {
            if (loadingDialog?.isVisible == false) {
                if (!isLoadingDialogShown) {
                    isLoadingDialogShown = true
                    loadingDialog?.show(childFragmentManager, "loadingSignInView")
                }
            }
        }

        // Each call observes a newly returned LiveData with a fresh SignInStatusObserver, bound to
        // the view lifecycle so it is removed when the view is destroyed.
        viewModel.fetchSignInStatus(
            context = requireActivity().application
        ).observeLiveData(
            viewLifecycleOwner,
            SignInStatusObserver(this, 5)
        )

    }

    /**
     * Left empty because setupViews wires every listener; onViewCreated does not call this method.
     */
    override fun setupListeners() {
        return
    }

    override fun setupObservers() {
        // Each LiveData gets its own LoginOptionsClickHandler, told apart by the second
        // constructor argument, and stops being observed when the view is destroyed.
        viewModel.goPasswordForm.observe(
            viewLifecycleOwner,
            LiveDataObserver(LoginOptionsClickHandler(this, 4), 3))
        viewModel.signInSuccessData.observe(
            viewLifecycleOwner,
            LiveDataObserver(LoginOptionsClickHandler(this, 5), 3))
        viewModel.getFailureLiveData().observe(
            viewLifecycleOwner,
            LiveDataObserver(LoginOptionsClickHandler(this, 6), 3))
        viewModel.showResetPassword.observe(
            viewLifecycleOwner,
            LiveDataObserver(LoginOptionsClickHandler(this, 7), 3)
        )
    }



    /** The notice shown when the Apple sign-in session failed, before the sign-in starts again; made on first use. */
    val appleErrorDialog: androidx.fragment.app.DialogFragment? by lazy { app.login.ui.SignInErrorDialogFragment() }
}
