/*
 * Shows a special-offer paywall that offers the "P1Y_0" product and prices it against
 * "P1M_free_trial". On view creation it shows the progress bar, registers itself as the view
 * model's purchase listener, requests offers and observes the product fetch. A successful fetch
 * fills the texts through setupViews, which also picks the product the primary button buys. The
 * billing flow reports back through onPurchasesUpdated, which records the purchase or, on failure,
 * shows a dialog that can close the activity.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer

import Vc.observeResult
import app.priveria.ui.currentTime
import app.paywall2.PaywallViewModel
import app.paywall2.SubscriptionState
import app.ui.actions2.disableScreens
import app.ui.actions2.isViewAlive
import app.ui.actions2.visible
import app.ui.callbacks5.PayWallBaseFragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.databinding.FragmentPayWallSpecialOfferBinding
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.InfluencerCode
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PayWallSpecialOfferFragment : PayWallBaseFragment(), PurchasesUpdatedListener {

    /**
     * Set in onCreateView; every later access uses !!, so these methods may only run while the
     * view exists.
     */
    var binding: FragmentPayWallSpecialOfferBinding? = null
    private val viewModel: PaywallViewModel by activityViewModels()

    /** The activity's paywall view model, which also loads the store's products. */
    fun getBillingViewModel(): PaywallViewModel = viewModel
    /**
     * Both flags default to false when the argument is absent; together they choose the discount
     * text in setupViews.
     */
    private val isTrialFlag by lazy { arguments?.getBoolean("ARGS_IS_TRIAL") ?: false }
    private val isAnnualFlag by lazy { arguments?.getBoolean("ARGS_IS_ANNUAL") ?: false }
    /**
     * Matched against storeID when the primary button is tapped; null until setupViews runs, and
     * then any tap does nothing.
     */
    var selectedProductId: String? = null

    // Read on first use, once the fragment is attached and its arguments are set
    private val purchaseArguments by lazy {
        // The influencer code comes from the activity's intent, while the audience comes from the
        // fragment's own arguments.
        val intent = activity?.intent
        val influencerCode: InfluencerCode? = if (intent != null) {
            // From API 33 the typed getSerializableExtra is used; older releases use the untyped
            // call with a safe cast, so an extra of another type gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("INFLUENCER_CODE", InfluencerCode::class.java)
            } else {
                intent.getSerializableExtra("INFLUENCER_CODE") as? InfluencerCode
            }
        } else {
            null
        }

        // With no intent or no code, the offer code falls back to an empty string.
        val offerCode = influencerCode?.name ?: ""
        val audienceType = arguments?.getString("ARGS_AUDIENCE") ?: ""

        PurchaseArguments(false, 0, offerCode, null, null, audienceType, "", false, false)
    }

    /**
     * Bottom-sheet style cancel dialog: "stay" only dismisses it, while the other button finishes
     * the whole activity.
     */
    private fun showCancelDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.bottom_sheet_cancel_offer)
        // A transparent window background lets the layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()

        val stayBtn: Button = dialog.requireViewById(R.id.stayBtn)
        val defItPreBtn: TextView = dialog.requireViewById(R.id.defItPreBtn)
        val questionText: TextView = dialog.requireViewById(R.id.questionText)
        val infoText: TextView = dialog.requireViewById(R.id.info)

        questionText.text = getString(R.string.cancel_offer_are_u_sure)
        infoText.text = getString(R.string.cancel_offer_you_wont_have_this_offer)

        stayBtn.setOnClickListener { dialog.dismiss() }
        defItPreBtn.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPayWallSpecialOfferBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * The progress bar is shown first; only the OK branch leaves it visible while the purchase
     * result is awaited.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        binding!!.progressBar.visible(true)
        Log.d("billingResponseCode",billingResult.responseCode.toString())
        // OK with a null purchase list matches none of the branches below, so it falls through to
        // the final error branch.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (isViewAlive(this)) {
                    // Both flags are written once per purchase, but only while the view is still
                    // alive.
                    mSharedPreferences.preferences.edit().putBoolean("HAVE_TO_SHOW_SURVEY_PREMIUM_FEATURES", true)
                        .apply()
                    mSharedPreferences.preferences.edit()
                        .putLong("USER_JUST_BECOME_PREMIUM_DATE", currentTime()).apply()
                    // The purchase is acknowledged only after the view model's purchase result
                    // emits, and only while viewLifecycleOwner is active.
                    val purchaseData = viewModel.observePurchaseResult(purchaseArguments, selectedProductId.toString())
                    purchaseData.observeResult(viewLifecycleOwner) {
                        viewModel.acknowledgePurchase(purchase)
                    }
                }
            }
        }
        else if(billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED){
            binding!!.progressBar.visible(false)
        }
        else if(billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
            binding!!.progressBar.visible(false)
        }
        else{
            // Any other code (or OK without purchases) reloads the subscription, re-enables
            // screens disabled by the primary button, shows the cancel dialog and forwards the
            // result.
            if(!isViewAlive(this)) return
            viewModel.loadSubscription()
            disableScreens(false)
            binding!!.progressBar.visible(false)
            showCancelDialog(requireContext())
            viewModel.onBillingResult(billingResult)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.progressBar.visible(true)
        viewModel.setPurchaseListener(this)
        viewModel.getOffersOnCoroutine()

        setupObservers()
        // Returns the insets unchanged, so no padding is applied to the root here.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { _, insets ->
            insets
        }
    }

    override fun setupListeners() {
        binding!!.cancelText.setOnClickListener {
            if(!isViewAlive(this)) return@setOnClickListener
            requireActivity().finish()
        }

        binding!!.primaryButton.setOnClickListener {
            if(!isViewAlive(this)) return@setOnClickListener
            // The tap is ignored when products are not loaded or none matches selectedProductId.
            val product =
                viewModel.products.value?.find { it.storeID == selectedProductId }
                    ?: return@setOnClickListener
            // Screens are disabled before the flow starts; onPurchasesUpdated re-enables them only
            // in its final error branch.
            disableScreens(true)
            viewModel.launchBillingFlow(requireActivity(), product)
        }
    }

    override fun setupObservers() {
        binding!!.progressBar.visible(true)
        // LOADING keeps the bar visible, ERROR reloads the subscription and hides it, SUCCESS
        // hides it and fills the views; any other state is ignored.
        viewModel.fetchProducts(3).observe(viewLifecycleOwner) { state ->
            when (state) {
                is SubscriptionState.LOADING -> {
                    binding!!.progressBar.visible(true)
                }

                is SubscriptionState.ERROR -> {
                    viewModel.loadSubscription()
                    binding!!.progressBar.visible(false)
                }

                is SubscriptionState.SUCCESS -> {
                    binding!!.progressBar.visible(false)
                    setupViews()
                }

                else -> {}

            }
        }

    }

    override fun setupViews() {
        binding!!.progressBar.visible(false)
        val productsList = viewModel.products.value

        // The monthly trial product must be in the list; the non-null assertion throws when it is
        // not.
        val product1 =
            productsList?.firstOrNull { productBillingClient -> productBillingClient.storeID == "P1M_free_trial" }!!
        // Without the annual product the method returns, leaving the texts as they were.
        val product2 =
            productsList?.firstOrNull { productBillingClient -> productBillingClient.storeID == "P1Y_0" }
                ?: productsList?.firstOrNull { productBillingClient -> productBillingClient.storeID == "P1Y_0" }
                ?: return
        // Reaching this point means the annual product was found, so the list is never empty here
        // and the selection is always "P1Y_0".
        if (!productsList.isNullOrEmpty()) {
            selectedProductId = "P1Y_0"
        }
        val price = product1.priceDouble

        // The trial flag wins over the annual flag: with both true the trial text is shown.
        if(isTrialFlag == true){
            binding!!.discountText.text = getString(R.string.this_is_your_trial_offer)
        }else if(isAnnualFlag == true){
            binding!!.discountText.text = getString(R.string.trial_paywall_annualy_subtitle,product2.discount)
        }else{
            binding!!.discountText.text = getString(R.string.natural_paywall_annualy_subtitle,product2.discount)
        }
        // Passes twelve times the monthly price, e.g. 4.99 becomes 59.88, with the trial product's
        // currency symbol as both symbol arguments.
        val pricePerMonth = ProductBillingClient.fetchPriceByMonth(1,price*12,product1.currencySymbol,product1.currencySymbol,false)
        binding!!.priceByMonthText.text = getString(R.string.trial_paywall_annualy_cost,product1.currencySymbol,pricePerMonth)
        binding!!.priceText.text = product2.price
        binding!!.leftLabel.text = " " + getString(R.string.cancel_anytime_no_forms)
        binding!!.rightLabel.text = " " + getString(R.string.cancel_anytime_no_forms)
    }


}
