/*
 * Shows a screen that offers switching to the annual plan and reacts to the resulting purchase.
 * Creating the view runs setupViews, setupObservers and setupListeners in that order: setupViews
 * shows the loading group, starts several syncs, registers this fragment as the purchase listener
 * and reveals the content once the product fetch emits. The primary button asks the view model to
 * switch plans; a successful purchase update then refreshes purchases, thanks the user and
 * restarts MenuActivity as a fresh task.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer

import account.AccountViewModel
import Vc.observeResult
import app.paywall2.PaywallViewModel
import app.ui.actions2.isViewAlive
import app.ui.actions2.showToastBottom
import app.ui.actions2.visible
import app.ui.callbacks5.PayWallBaseFragment2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.databinding.FragmentPaywallSwitchOneYearCancellingBinding
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class PayWallSwitchOneYearCancellingFragment : PayWallBaseFragment2(), PurchasesUpdatedListener {

    var binding: FragmentPaywallSwitchOneYearCancellingBinding? = null
    val viewModel: PaywallViewModel by activityViewModels()
    /**
     * Activity-scoped; used only for the sync call in setupViews.
     */
    internal val subscriptionViewModel: AccountViewModel by activityViewModels()

    /** The paywall view model (the getter-style name the purchase observers call it by). */
    // Its own JVM name: getViewModel() is already the getter of the property viewModel.
    @JvmName("requirePaywallViewModel")
    fun getViewModel(): PaywallViewModel = viewModel

    /** The paywall view model, which holds the store's products, under the name the products callback reads it by. */
    fun getSubscriptionViewModel(): PaywallViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, so the container passed in is not used.
        val binding = FragmentPaywallSwitchOneYearCancellingBinding.bind(
            LayoutInflater.from(requireContext()).inflate(R.layout.fragment_paywall_switch_one_year_cancelling, null, false)
        )
        this.binding = binding
        return binding.root
    }

    /**
     * Does nothing once the view is gone; otherwise the loading group is hidden for every response
     * code, but only OK with a non-null list continues.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (isViewAlive(this)) {
            binding!!.loadingHolder.contentGroup.visible(false)
            System.out.println("ONPURCHASE UPDATE")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                viewModel.fetchPurchases()
                showToastBottom(getString(R.string.pathway_purchase_thank_you))
                // The activity is finished and MenuActivity started with CLEAR_TASK and NEW_TASK,
                // so the menu replaces the whole back stack.
                activity?.finish()
                val intent = Intent(requireContext(), MenuActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews goes first because it registers the purchase listener and starts the product
        // fetch before observers and listeners are set.
        setupViews()
        setupObservers()
        setupListeners()
    }

    override fun setupListeners() {
        binding!!.primaryButton.setOnClickListener {
            if(!isViewAlive(this)) return@setOnClickListener
            viewModel.switchToAnnualPlan(requireActivity())
        }
        // Tapping the container closes the activity without any purchase.
        binding!!.includeHolder.container.setOnClickListener {
            if(!isViewAlive(this)) return@setOnClickListener
            requireActivity().finish()
        }
    }

    override fun setupObservers() {
        // lifecycleScope follows the fragment rather than its view, so this collection runs until
        // the fragment is destroyed; the collected values are discarded.
        lifecycleScope.launch {
            viewModel.offerState.collect { }
        }
        // The result is observed for the view's lifetime with an empty handler.
        viewModel.loadPrices().observeResult(viewLifecycleOwner) { }
    }

    override fun setupViews() {
        binding!!.loadingHolder.contentGroup.visible(true)
        binding!!.scrollView.visible(false)
        subscriptionViewModel.syncUserFFullExecution()
        viewModel.loadResponses()
        viewModel.syncUserPurchases()
        viewModel.setPurchaseListener(this)
        System.out.println("beforeFetch")

        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { _, insets ->
            insets
        }
        // Any emission, whatever its value, hides the loading group and shows the scroll view.
        viewModel.fetchProducts(2).observe(viewLifecycleOwner) {
            binding!!.loadingHolder.contentGroup.visible(false)
            binding!!.scrollView.visible(true)
        }
    }

}
