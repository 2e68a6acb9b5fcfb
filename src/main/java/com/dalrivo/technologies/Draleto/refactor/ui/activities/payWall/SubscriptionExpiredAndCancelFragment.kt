/*
 * Shows the subscription expired or cancelled screen, made of a Compose area, a reactivate button
 * and a secondary text. onViewCreated records in preferences that the screen was shown, starts an
 * event logger on the IO dispatcher and observes subscriptionState from the activity-scoped
 * PaywallViewModel. setupViews chooses the button and secondary texts from shouldShowExpiredState
 * and sets the ARGS_IS_ONSUBSCRIPTION_EXPIRED_FRAGMENT preference to true. onDestroyView sets that
 * preference back to false, together with isExpiredFragmentShown.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall

import account.AccountViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import extensions.setOnZeroClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.listeners.ClickHandler
import app.paywall2.BackPressCallback
import app.paywall2.DispatchingCallback
import app.paywall2.PaywallViewModel
import app.paywall2.SubscriptionExpiredAndCancelBaseFragment
import app.paywall2.SubscriptionExpiredEventLogger
import paywall.SubscriptionExpiredScreen
import app.paywall2.SubscriptionFragmentHandler
import app.paywall2.SubscriptionFragmentSupplier
import storage.saveBoolean
import widget.CategoriesBinding
class SubscriptionExpiredAndCancelFragment :
    SubscriptionExpiredAndCancelBaseFragment() {

    var binding: CategoriesBinding? = null

    val subscriptionViewModel by activityViewModels<PaywallViewModel>()

    /**
     * userViewModel delegates to this same Lazy, so both resolve to one AccountViewModel owned by
     * the activity.
     */
    val viewModel: Lazy<AccountViewModel> = activityViewModels()

    private val userViewModel by viewModel

    /**
     * Resolved on first read. The supplier must return a non-null String, or the cast throws.
     */
    private val planTypeArg: String by lazy { SubscriptionFragmentSupplier(this, 1).invoke() as String }

    val originArg by lazy(SubscriptionFragmentSupplier(this, 2))

    var isExpiredFragmentShown = false

    fun shouldShowExpiredState(): Boolean {
        // && binds tighter than ||, so this is true when planTypeArg is exactly PLAN or when the
        // forceSubscriptionExpiredAndCancel preference is true. For example, an empty planTypeArg
        // with the preference false gives false.
        return planTypeArg.isNotEmpty() && planTypeArg == "PLAN" ||
                mSharedPreferences.preferences.getBoolean("forceSubscriptionExpiredAndCancel", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the activity's inflater and no parent, so the root is not attached to the
        // container here.
        binding = CategoriesBinding.inflate(LayoutInflater.from(requireActivity()))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isExpiredFragmentShown = false
        // Cleared together with isExpiredFragmentShown, so both read false once the view is gone.
        mSharedPreferences.preferences.saveBoolean("ARGS_IS_ONSUBSCRIPTION_EXPIRED_FRAGMENT", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSharedPreferences.setSubscriptionExpiredShown(true)
        // The scope is created on the spot and not tied to the fragment's lifecycle, so the logger
        // keeps running even if the view is destroyed first.
        CoroutineScope(Dispatchers.IO).launch(block = SubscriptionExpiredEventLogger(this, null) as suspend CoroutineScope.() -> Unit)
        getSubscriptionViewModel().subscriptionState
            .observe(viewLifecycleOwner, Observer(SubscriptionFragmentHandler(this, 2)))
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root, DispatchingCallback(this, 5))
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressCallback(this))
    }

    override fun setupListeners() {
        // Reactivate clicks go to SubscriptionFragmentHandler index 0 with a 1000L argument, bound
        // to the view lifecycle.
        binding!!.subscriptionExpiredBtnReactivate.setOnZeroClickListener(
            viewLifecycleOwner,
            1000L,
            SubscriptionFragmentHandler(this, 0)
        )
    }

    override fun setupObservers() {
    }

    override fun setupViews() {
        binding!!.subscriptionExpiredComposeView.setContent {
            SubscriptionExpiredScreen(this)
        }
        if (shouldShowExpiredState()) {
            mSharedPreferences.setPlanExpiredShown(true)
        }
        binding!!.subscriptionExpiredSecondaryText.setOnClickListener(ClickHandler(this, 18))
        // The check runs again here. When it holds, the first pair of strings is used, and the
        // other pair otherwise.
        if (shouldShowExpiredState()) {
            binding!!.subscriptionExpiredBtnReactivate.text = getString(2132020229)
            binding!!.subscriptionExpiredSecondaryText.text = getString(2132020188)
        } else {
            binding!!.subscriptionExpiredBtnReactivate.text = getString(2132020231)
            binding!!.subscriptionExpiredSecondaryText.text = getString(2132020227)
        }
        // Set after the views are filled. Because onDestroyView clears it, the preference stays
        // true only while this view exists after setupViews has run.
        mSharedPreferences.preferences.saveBoolean("ARGS_IS_ONSUBSCRIPTION_EXPIRED_FRAGMENT", true)
    }

    // Its own JVM name: getSubscriptionViewModel() is already the getter of the property subscriptionViewModel.
    @JvmName("requireSubscriptionViewModel")
    fun getSubscriptionViewModel(): PaywallViewModel = subscriptionViewModel


}
