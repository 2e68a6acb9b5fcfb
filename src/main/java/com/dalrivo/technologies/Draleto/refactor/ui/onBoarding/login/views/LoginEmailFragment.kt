/*
 * Runs the e-mail step of login: Continue is styled active while the field has text, and a tap
 * checks the address with the activity-shared LoginViewModel, stores it and navigates to the
 * password screen. onViewCreated sets up views, then listeners, then a collector that, while the
 * view is STARTED, opens MainActivity and finishes the current activity once authMethodIsChecked
 * emits true. Inset handling keeps the button above the keyboard.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.callbacks.MultiModeCallback
import app.data.preferences.BackupPreferences
import app.dispatch5.CheckYourEmailBinding
import app.login.ui.InjectableFragment
import app.ui.actions2.PointerEffect
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.main.MainActivity
import app.login.ui.KeyboardAnimationCallback
import androidx.appcompat.widget.AppCompatButton
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sessions.LoginViewModel
import sessions.TipoCuenta

class LoginEmailFragment : InjectableFragment() {

    /**
     * Field-injected, so it can be read only after injection has run; exposed through
     * sharedPreferencesBackup.
     */
    @Inject
    lateinit var helper: BackupPreferences

    /** The backed-up login data ([helper]), under the name the login-event collector reads it by. */
    val sharedPreferencesBackup: BackupPreferences
        get() = helper

    /**
     * Scoped to the hosting activity, so the saved e-mail and the authMethodIsChecked flow are
     * shared with the activity's other fragments.
     */
    val viewModel: LoginViewModel by activityViewModels()

    /** [viewModel], under the name the e-mail screen's click listener reads it by. */
    fun getViewModel(vararg unused: Unit): LoginViewModel = viewModel

    private var _binding: CheckYourEmailBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!

    /**
     * Re-evaluates the Continue button style on every keystroke; the other two callbacks do
     * nothing.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateContinueButtonState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = CheckYourEmailBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 250 ms delay lets layout finish before scrolling and focusing.
        binding.scrollView.postDelayed({
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            binding.emailInput.requestFocus()
        }, 250)
        setupViews()
        setupListeners()

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops handling of an older value when a newer one arrives;
                    // only a true value leaves this screen.
                    viewModel.authMethodIsChecked.collectLatest { isChecked ->
                        if (isChecked) {
                            val intent = Intent(
                                requireActivity(),
                                MainActivity::class.java
                            )
                            startActivity(intent)
                            // Finishing removes the current activity, so Back from MainActivity
                            // does not land on this login screen.
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }


    fun updateContinueButtonState() {
        val emailText = binding.emailInput.text

        // Only emptiness is checked here; the address format is validated on click.
        if (emailText.isNotEmpty()) {
            PointerEffect.applyActiveStyle(binding.btnContinue, requireContext())
        } else {
            PointerEffect.applyInactiveStyle(binding.btnContinue, requireContext())
        }
    }

    override fun setupViews() {

        // Last applied inset heights, captured by the listener so it acts only when one of them
        // changes.
        var lastImeHeight = 0
        var lastNavigationBarHeight = 0
        val continueButton = binding.btnContinue

        ViewCompat.setWindowInsetsAnimationCallback(
            continueButton,
             KeyboardAnimationCallback(Ref.FloatRef(), continueButton as AppCompatButton, Ref.FloatRef(), this, 0)
        )

        // Keeps the button above the keyboard when the insets change
        ViewCompat.setOnApplyWindowInsetsListener(continueButton) { _, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            if (imeHeight != lastImeHeight || navigationBarHeight != lastNavigationBarHeight) {
                lastImeHeight = imeHeight
                lastNavigationBarHeight = navigationBarHeight
                // Moves the button up by the keyboard height minus the navigation bar, never down:
                // IME 900 and bar 120 give -780, while IME 0 and bar 120 clamp to 0.
                continueButton.translationY = -maxOf(imeHeight - navigationBarHeight, 0).toFloat()
                updateContinueButtonState()
            }
            insets
        }

        updateContinueButtonState()


        // Cambiar el color de fondo
        binding.root.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.neutral900)
        )

        // Runs on the main thread after 250 ms, so the scroll and focus happen once the view is on
        // screen.
        Handler(Looper.getMainLooper()).postDelayed({
            // esto baja automáticamente la pantalla hasta el fondo
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)

            // esto enfoca el campo para abrir el teclado
            binding.emailInput.requestFocus()
        }, 250)
    }

    override fun setupObservers() {}

    override fun setupListeners() {
        binding.btnContinue.setOnClickListener {
            val inputEmail = binding.emailInput.text.toString()
            // An address classified as TipoCuenta.Invalid stops here with a toast; any other
            // result proceeds.
            if (viewModel.detectarTipoCuenta(inputEmail) is TipoCuenta.Invalid) {
                Toast.makeText(requireContext(), "Invalid email", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Saved in the activity-scoped view model before navigating, so the value outlives
            // this fragment leaving the screen.
            viewModel.setLastEmailInput(inputEmail)

            findNavController().navigate(
                R.id.action_loginEmailFragment_to_passwordFragment)
        }

        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.emailInput.addTextChangedListener(textWatcher)
    }
}
