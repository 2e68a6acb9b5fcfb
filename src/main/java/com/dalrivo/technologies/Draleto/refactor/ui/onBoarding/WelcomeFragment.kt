package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.observers.AnimationUpdateHandler
import app.observers.CompleteOnBoardingListener
import app.observers.LanguageClickHandler
import app.observers.LoginText
import app.observers.ShowLoginOptionsCoroutine
import app.observers.WelcomeViewModelSource
import app.observers.onApplyHeaderInsets
import app.observers.onOnboardingResult
import app.onboarding2.OnBoardingViewModel
import app.ui.actions2.ViewUtils
import app.ui.actions2.hasInternetConnection
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.databinding.FragmentWelcomeBinding
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The first screen of the onboarding (R.id.welcomeFragment in OnBoardingActivity): the logo, the
 * start button that begins the survey, the login text for users who already have an account and
 * the EN/ES language switch. The click, inset, result and delay handlers it hands to its views live
 * in app/observers (WelcomeClickListener, WelcomeResultHandler, WelcomeButtonEnabler, ...).
 *
 * Opened with "ARGS_IS_FORCING_GO_TO_PAYWALL", it opens the paywall at once and, when the paywall
 * closes, finishes the onboarding (onOnboardingResult). Opened with
 * "ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL" (the plan's tutorial banner and the other tutorial
 * openers), it gives way to the calorie tutorial. Otherwise, after 1.5 s, a returning user
 * whose session ended is offered the login options (ShowLoginOptionsCoroutine).
 */
class WelcomeFragment : BaseFragment() {

    var binding: FragmentWelcomeBinding? = null

    /** The onboarding's view model, shared with OnBoardingActivity and the survey's steps. */
    val onboardingViewModel: OnBoardingViewModel by createViewModelLazy(
        OnBoardingViewModel::class,
        { WelcomeViewModelSource(this, 0).invoke() as ViewModelStore },
        { WelcomeViewModelSource(this, 1).invoke() as CreationExtras },
        { WelcomeViewModelSource(this, 2).invoke() as ViewModelProvider.Factory },
    )

    private val isForcingPaywall: Boolean by lazy {
        arguments?.getBoolean("ARGS_IS_FORCING_GO_TO_PAYWALL", false) ?: false
    }

    /** Registered as a property initializer, since the Activity Result API wants it before onStart. */
    private val paywallLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onOnboardingResult(it)
    }

    private var logoAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binder = FragmentWelcomeBinding.inflate(inflater, container, false)
        binding = binder
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        val binding = binding!!
        ViewCompat.setOnApplyWindowInsetsListener(binding.headerLayout) { v, insets -> onApplyHeaderInsets(v, insets) }
        // The language in use is shown bold-free and faded out; the other one is the choice.
        val language = mSharedPreferences.getAppLanguage()?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().language
        val isSpanish = language.equals("ES", ignoreCase = true)
        binding.languageEs.alpha = if (isSpanish) 0.5f else 1f
        binding.languageEn.alpha = if (isSpanish) 1f else 0.5f

        // One slow turn of the logo; the first frames above zero reset the start value.
        val startValue = Ref.FloatRef()
        logoAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1200L
            interpolator = LinearInterpolator()
            addUpdateListener(AnimationUpdateHandler(startValue, this@WelcomeFragment, 0))
            start()
        }
        trackView(currentElement = "welcome")

        if (isForcingPaywall) {
            val intent = Intent(requireContext(), PayWallActivity::class.java)
            intent.putExtra("PAYWALL_COMES_FROM", "onboarding")
            paywallLauncher.launch(intent)
        } else if (requireActivity().intent.getBooleanExtra("ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL", false)) {
            findNavController().navigate(R.id.countCaloriesTutorialFragment, null, navOptions { popUpTo(R.id.welcomeFragment) { inclusive = true } })
        } else {
            viewLifecycleOwner.lifecycleScope.launch { ShowLoginOptionsCoroutine(this@WelcomeFragment).execute() }
        }
    }

    override fun setupListeners() {
        val binding = binding!!
        binding.button.setOnClickListener(CompleteOnBoardingListener())
        binding.subtitleText.setOnClickListener(LoginText())
        val toEnglish = LanguageClickHandler(this, 0)
        val toSpanish = LanguageClickHandler(this, 1)
        binding.languageEn.setOnClickListener { toEnglish(it) }
        binding.languageEs.setOnClickListener { toSpanish(it) }
    }

    override fun setupObservers() {}

    override fun onDestroyView() {
        logoAnimator?.cancel()
        logoAnimator = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Signs in with a token the backend made for one account (a sign-in link, or a token handed
     * over by another screen); on success the user goes to the main screen as after a login.
     * [fromLink]: the token came with a link the user opened, so a failure is shown to them.
     */
    fun loginWithToken(token: String, fromLink: Boolean) {
        val context = context ?: return
        if (!context.hasInternetConnection()) {
            Toast.makeText(context, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            return
        }
        binding?.button?.isEnabled = false
        FirebaseAuth.getInstance().signInWithCustomToken(token)
            .addOnSuccessListener {
                if (!isAdded) return@addOnSuccessListener
                trackClick(currentElement = "login_token")
                val intent = Intent(requireContext(), MenuActivity::class.java)
                intent.putExtra("ARGS_IS_FROM_LOGIN", true)
                startActivity(intent)
                activity?.finish()
            }
            .addOnFailureListener { e ->
                Log.e("WelcomeFragment", "token login failed", e)
                if (!isAdded) return@addOnFailureListener
                binding?.button?.isEnabled = true
                if (fromLink) Toast.makeText(requireContext(), e.message ?: "", Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Switches the app's language ([languageCode] "EN" or "ES"): saved as the app language (upper
     * case, as the settings screen saves it) and applied as the per-app locale, which recreates the
     * screen in that language.
     */
    fun changeLanguage(languageCode: String) {
        val current = mSharedPreferences.getAppLanguage()
        if (current.equals(languageCode, ignoreCase = true)) return
        mSharedPreferences.setAppLanguage(languageCode.uppercase(Locale.ROOT))
        trackClick(currentElement = "language_" + languageCode.lowercase(Locale.ROOT))
        val tag = languageCode.lowercase(Locale.ROOT)
        if (Build.VERSION.SDK_INT >= 33) {
            requireContext().getSystemService(android.app.LocaleManager::class.java)
                ?.applicationLocales = LocaleList(Locale.forLanguageTag(tag))
        } else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
        }
    }

    /** A tap on the welcome screen, with the element ([currentElement]) it was on. */
    fun trackClick(currentElement: String) = track("welcome_click", currentElement)

    /** The welcome screen (or a sheet over it) was shown; [currentElement] is the view. */
    fun trackView(currentElement: String) = track("welcome_view", currentElement)

    private fun track(event: String, currentElement: String) {
        val params = Bundle()
        params.putString("screen", "welcome")
        params.putString("current_element", currentElement)
        draletoAnalyticsManager.logEvent(params, event)
    }

    /** A top margin of [dp] density-independent pixels below an inset of [insetPx] pixels. */
    fun insetMargin(dp: Float, insetPx: Int): Int = ViewUtils.dpToPx(dp) + insetPx
}
