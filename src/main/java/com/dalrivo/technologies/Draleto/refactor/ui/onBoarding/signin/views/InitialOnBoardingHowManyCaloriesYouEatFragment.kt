/*
 * Shows a dialog screen at the start of onboarding. It clears the complete-data value and the
 * stored user data, marks the onboarding "incompleted" unless it is already completed, opens
 * PayWallActivity when the view model asks for it, and starts loading paywall data. The flame
 * animation is loaded for the current dark or light theme. The toolbar icon, the text and the
 * button then appear one after another. Both the button and the back press only dismiss the
 * dialog.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import widget.CategoriesBinding
import app.onboarding2.OnBoardingViewModel

import app.paywall2.PaywallViewModel

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity

import dagger.hilt.android.AndroidEntryPoint

import utils.isDarkMode

@AndroidEntryPoint
class InitialOnBoardingHowManyCaloriesYouEatFragment : BaseDialogFragment() {
    private var _binding: CategoriesBinding? = null
    val binding get() = _binding!!
    private val viewModel: OnBoardingViewModel by activityViewModels()
    private val paywallViewModel: PaywallViewModel by activityViewModels()

    private val completeData by lazy {
        viewModel.getUserCompleteData()
    }

    /**
     * Both flags are read once, on first access in setupViews, and keep that value for the
     * fragment's life.
     */
    private val showPayWall: Boolean by lazy {
        viewModel.showPayWall()
    }
    private val isOnboardingCompleted: Boolean by lazy {
        viewModel.isOnboardingCompleted()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent, so the root gets no layout params from a container.
        _binding = CategoriesBinding.inflate(LayoutInflater.from(requireContext()),null,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        // Pads the root by the system bar insets so that content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun setupListeners() {
        with(binding){
            button7.setOnClickListener {
                dismiss()
            }
        }

    }

    override fun setupObservers() {
    }

    override fun setupViews() {

        viewModel.setUserCompleteData(null)

        viewModel.setInitialOnBoardingHowManyCaloriesYouEatQuestionnaire(true)
        getDraletoAnalyticsManager().logShowOnboardingStartTutorial()
        // Writes "incompleted" only when the onboarding is not completed, so a finished onboarding
        // keeps its stored status.
        if(!isOnboardingCompleted){
            getMSharedPreferences().setOnboardingStatus("incompleted")
        }


        if(showPayWall){
            startActivity(Intent(requireContext(),PayWallActivity::class.java))
        }


        with(binding){
            toolbar9.root.background = ContextCompat.getDrawable(requireContext(),R.drawable.transparent_gradient)
        }

        getMSharedPreferences().setUserData(null)

        val fileName = if(isDarkMode())  "flameDark" else "flameLight"
        // A failure to load the animation is printed and skipped, so the screen still opens
        // without it.
        try {
            with(binding){
                lottieAnimationView12.setRiveResource(
                    R.raw.fire_combine,
                    fileName,
                    null,
                    "State Machine"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        with(binding){
            // Hidden with INVISIBLE rather than GONE, so the views keep their space and the layout
            // does not shift as they appear.
            toolbar9.imageView5.visibility = View.INVISIBLE
            textView10.visibility = View.INVISIBLE
            button7.visibility = View.INVISIBLE
        }
        // The delays are 1000 ms, 1000 + 500 = 1500 ms and 2000 ms, so the icon, then the text,
        // then the button appear in turn.
        Handler(Looper.getMainLooper()).postDelayed({
            with(binding){
                toolbar9.imageView5.visibility = View.VISIBLE
            }

        }, 1000L)
        Handler(Looper.getMainLooper()).postDelayed({
            with(binding){
                textView10.visibility = View.VISIBLE
            }

        }, 1000L + (1000L / 2))
        Handler(Looper.getMainLooper()).postDelayed({
            with(binding){
                button7.visibility = View.VISIBLE
            }

        }, 1000L * 2)

        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; while
        // it is active, a back press dismisses the dialog.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // Loads paywall data into the activity-scoped view model, which shares it with the
        // activity's other fragments.
        paywallViewModel.loadPaywallData(requireActivity().application)
    }
}
