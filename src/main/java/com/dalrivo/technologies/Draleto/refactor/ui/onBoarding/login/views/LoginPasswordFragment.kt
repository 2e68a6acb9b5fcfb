package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import com.dalrivo.technologies.Draleto.databinding.ResetPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.actions2.SerializationUtils
import app.callbacks.MultiModeCallback
import kotlin.jvm.internal.Ref.FloatRef as x_2
import app.login.ui.FieldTextWatcher
import app.login.ui.InjectableFragmentPassword
import app.login.ui.KeyboardAnimationCallback
import app.login.ui.LoadingDialogFragment
import app.login.ui.LoginFocusScrollTask
import app.login.ui.LoginPasswordClickListener
import app.login.ui.LoginResponseHandler
import observers.FunctionObserver as LiveDataObserver
import sessions.LoginViewModel
import androidx.lifecycle.Observer
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * Password step of sign-in. It shows the email held in verifyCredentials and submits it together
 * with the typed password.
 */
@AndroidEntryPoint
class LoginPasswordFragment : InjectableFragmentPassword() {

    var binding:ResetPasswordBinding?=null

    /**
     * Scoped to the activity, so it is shared with other fragments that use activityViewModels.
     * LoginOptionsFragment uses viewModels(), which is scoped to that fragment instead.
     */
    val viewModel: LoginViewModel by activityViewModels()

    /**
     * One instance per fragment. The isAdded check before show keeps it from being added twice.
     */
    val loadingDialog = LoadingDialogFragment.newInstance()


    var hasFocused= false

    private val textWatcher = FieldTextWatcher(this,1)

    /**
     * Result of the e-mail check of the continue button: a registered e-mail goes on to the
     * password sign-in, an unknown one gets the "no user found" dialog (LoginResponseHandler's
     * default case).
     */
    val loginObserver = Observer<Any?> { result ->
        ViewUtils.setVisible(binding.progressBar, false)
        if (result is Response.Success<*>) submitCredentials(false) else LoginResponseHandler(this, 5).invoke(result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binder=ResetPasswordBinding.inflate(inflater, container, false)
        this.binding=binder
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val runnable = LoginFocusScrollTask(this,1)
        binding!!.scrollViewPassword.postDelayed(runnable, 250)
        setupObservers()
        setupViews()
        setupListeners()
    }

    override fun setupListeners() {
        binding!!.backButton.setOnClickListener(LoginPasswordClickListener(this,0))
        binding!!.clearImage.setOnClickListener(LoginPasswordClickListener(this,1))
        binding!!.edtPassword.addTextChangedListener(textWatcher)
        binding!!.tvUserEmail.setOnClickListener(LoginPasswordClickListener(this,2))
        SerializationUtils.setSafeClickListener(1000,binding!!.btnContinue,this,LoginResponseHandler(this,3))
        binding!!.btnSendToWhatsapp.setOnClickListener(LoginPasswordClickListener(this,3))
    }

    override fun setupObservers() {
        viewModel.showResetPassword.observe(
            viewLifecycleOwner,
            LiveDataObserver(LoginResponseHandler(this,4), 4)
        )
        viewModel.goPasswordForm.observe(
            viewLifecycleOwner,
            LiveDataObserver(LoginResponseHandler(this,5), 4))
    }

    override fun setupViews() {
        val isImeVisible = x_2()
        val imeAnimationController = x_2()
        val continueButton = binding!!.btnContinue as AppCompatButton
        // Keyboard handling for the continue button
        ViewCompat.setOnApplyWindowInsetsListener(continueButton, MultiModeCallback(9))
        ViewCompat.setWindowInsetsAnimationCallback(continueButton,
            KeyboardAnimationCallback(isImeVisible, continueButton, imeAnimationController, this, 1)
        )
        val signInCredential= viewModel.verifyCredentials
        binding!!.tvUserEmail.text=signInCredential.first
        // The saved password is restored without going through textWatcher, so restoring it
        // triggers none of the watcher's callbacks.
        if (signInCredential.second.isNotEmpty()) {
            binding!!.edtPassword.apply {
                val password= signInCredential.second
                 SerializationUtils.setTextWithoutWatcher(this,textWatcher,password)
            }
        }
        // Runs after the restore because the watcher was bypassed and did not update the button.
        updateContinueButtonState()
        Handler(Looper.getMainLooper()).postDelayed(
            LoginFocusScrollTask(this, 0),
            250
        )
    }

    fun submitCredentials(starUserAuth:Boolean){
        val credentials = viewModel.verifyCredentials
        val passwordVerify = credentials.second
        val emailVerify= credentials.first
        setContinueButtonEnabled(true)
        // An empty email or empty password returns before the loading dialog or sign-in request
        // starts.
        if (emailVerify=="" || passwordVerify==""){
            setContinueButtonEnabled(false)
            return
        }
        // Showing a DialogFragment that is already added throws an IllegalStateException, so this
        // check has to come before show.
        if (!loadingDialog.isAdded) {
            loadingDialog.show(parentFragmentManager, "")
        }

        // Each submit observes a fresh LiveData bound to viewLifecycleOwner.
        viewModel.signIn(
            context= requireActivity().application,
            email = emailVerify,
            password = passwordVerify,
            startUserAuth = starUserAuth
        ).observe(viewLifecycleOwner, LiveDataObserver(LoginResponseHandler(this,0), 4))
    }

    fun setContinueButtonEnabled(enabled: Boolean) {
        if (enabled){
            binding!!.btnContinue.isEnabled = false
            binding!!.btnContinue.alpha = 0.5f
        }else{
            binding!!.btnContinue.isEnabled = true
            binding!!.btnContinue.alpha = 1f
        }

    }

    /**
     * The button depends only on whether the password field is empty. The email is not checked
     * here.
     */
    fun updateContinueButtonState() {
        if (binding!!.edtPassword.text.isNotEmpty()){
            SerializationUtils.enableButton(binding!!.btnContinue,requireContext())
        }else {
            SerializationUtils.disableButton(binding!!.btnContinue,requireContext())
        }
    }


}
