/*
 * Shows the referral-code paywall step as a single Compose view. onCreateView inflates a layout,
 * requires its only ComposeView and stores both in a binding. onViewCreated runs setupViews and
 * then setupObservers. setupViews sets the Compose content, records that the screen was shown,
 * starts a product load and registers a back-press handler. setupObservers starts a state
 * collector in the view's coroutine scope, and the companion function navigates to a fixed
 * destination with slide animations.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import backpress.BackPressHandler
import bindings.LetterState
import callbacks.StaticCallback
import app.ui.compose.ComposeContentLambda2 as ComposeContent
import kotlinx.coroutines.launch
import observers.ObserverAdapter
import app.paywall2.PaywallReferralCodeBaseFragment
import app.paywall2.PaywallViewModel
import app.paywall2.ReferralCodeActions
import app.dialogs2.SpinnerFragment
import paywall.ReferralStateCollector
import paywall.ReferralValueProvider
import values.StaticValueProvider
import app.bindingutils.ViewFinder

class PaywallReferralCodeFragment : PaywallReferralCodeBaseFragment() {

    /**
     * Null until onCreateView runs; the binding getter below unwraps it with !!.
     */
    var _binding: LetterState? = null

    /**
     * Throws a NullPointerException if read while _binding is null.
     */
    private val binding get() = _binding!!
    val referralValue by lazy(ReferralValueProvider(this, 0))
    val viewModel: PaywallViewModel by activityViewModels()
    val staticValue by lazy(StaticValueProvider(17))

    /** The loading spinner shown while a code is checked; ReferralCodeActions dismisses it. */
    val lazyPaddingHelper: Lazy<Any> = lazy { SpinnerFragment.newInstance() }

    /** Whether the paywall was opened from the onboarding (ReferralCodeActions kind 0). */
    val lazyCallback: Lazy<Any> = lazy(ReferralCodeActions(this, 0))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the only child checked; when it is missing, inflation fails with its
        // resource name.
        val view = LayoutInflater.from(requireContext()).inflate(2131558827, null, false)
        val found: View? = ViewFinder.findChildViewById(view, 2131362899)
        val composeView = found as ComposeView?
        if (composeView == null) {
            val resourceName = view.resources.getResourceName(2131362899)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as FrameLayout
        _binding = LetterState(layout, composeView)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs before setupObservers, so the Compose content exists before the
        // collector starts.
        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        binding.referralCodeComposeView.setContent(
            composableLambdaInstance(-1190985526, true, ComposeContent(this, 18)) as (@Composable () -> Unit)
        )
        // Set each time the view is set up.
        mSharedPreferences.setReferralCodeShown(true)

        val data = viewModel.loadProducts()
        // The observer is built only from static values and is bound to the view lifecycle, so it
        // stops when the view is destroyed.
        data.observe(viewLifecycleOwner, ObserverAdapter(StaticCallback(16), 0))

        // Registered with the view lifecycle owner, so the dispatcher drops the callback when this
        // view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressHandler(true, 5))
    }

    override fun setupObservers() {
        // Runs in the view's lifecycleScope, so collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ReferralStateCollector(this, null))
    }


    override fun setupListeners() {
    }

    companion object {
        @JvmStatic
        fun navigateToDestination(fragment: PaywallReferralCodeFragment) =
            fragment.findNavController().navigate(
                2131365006,
                Bundle(),
                navOptions {
                    anim {
                        enter = com.dalrivo.technologies.Draleto.R.anim.slide_in_up
                        exit = com.dalrivo.technologies.Draleto.R.anim.slide_out_down
                    }
                }
            )
    }
}
