package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.dialog.ActionObserver
import app.billing.PaywallShareDataRepository
import app.paywall2.BillingInitCoroutine
import app.paywall2.PayWallFactoryLookup
import app.paywall2.PayWallFactorySupplier
import app.paywall2.PayWallIntentExtractor
import app.paywall2.PayWallStoreOrExtrasGetter
import app.paywall2.PaywallObserver2
import app.paywall2.PaywallViewModel
import app.pushnotification.sheet.HomeViewModel
import app.sync.DraletoEventLogger
import app.ui.compose.ComposeContentLambda2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments
import com.dalrivo.technologies.Draleto.databinding.ActivityPayWallBinding
import com.dalrivo.technologies.Draleto.refactor.ui.activities.InjectableActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import androidx.core.content.IntentCompat
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.InfluencerCode
import app.paywall2.ResponseSuccessPublisher
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DataPushPremiumNotification

/**
 * The paywall: the subscription offer drawn by the app's own Compose paywall, with the launch
 * arguments (where it was opened from, a special offer, an influencer or referral code) read from
 * the intent once; an expired subscription or free trial, the custom paywall and a special offer or a
 * coupon link (PayWallFragment) open in its nav host instead (xml/paywall_navigation). A purchase is processed by
 * PaywallViewModel; whether the user is premium stays decided by the user's own state. Leaving it goes back where it was opened from, except that a
 * user whose paid access expired is kept here.
 */
class PayWallActivity : InjectableActivity(4), PurchasesUpdatedListener {

    // Assigned by InjectableActivity.inject() (kind 4) before onCreate.
    lateinit var draletoAnalyticsManager: DraletoEventLogger
    lateinit var paywallShareDataRepository: PaywallShareDataRepository

    lateinit var binding: ActivityPayWallBinding

    private val paywallViewModelLazy = ViewModelLazy(
        PaywallViewModel::class,
        { PayWallStoreOrExtrasGetter(this, 0).invoke() as ViewModelStore },
        { PayWallFactoryLookup(this).invoke() as ViewModelProvider.Factory },
        { PayWallStoreOrExtrasGetter(this, 1).invoke() as CreationExtras }
    )

    private val userViewModelLazy = ViewModelLazy(
        HomeViewModel::class,
        { PayWallStoreOrExtrasGetter(this, 2).invoke() as ViewModelStore },
        { PayWallFactorySupplier(this).invoke() as ViewModelProvider.Factory },
        { PayWallStoreOrExtrasGetter(this, 3).invoke() as CreationExtras }
    )

    val paywallViewModel: PaywallViewModel
        get() = paywallViewModelLazy.value

    /**
     * The signed-in user's view model, shared with the screens this activity shows.
     */
    val userViewModel: HomeViewModel
        get() = userViewModelLazy.value

    val dataViewModel: HomeViewModel
        get() = userViewModel

    val userState
        get() = userViewModel.userLiveData

    val subscriptionCancelled by lazy(PayWallIntentExtractor(this, 0))
    val fromRedoPlan by lazy(PayWallIntentExtractor(this, 1))
    val showFreeTrialExpired by lazy(PayWallIntentExtractor(this, 3))
    val showSubscriptionExpired by lazy(PayWallIntentExtractor(this, 4))
    val customPaywall by lazy(PayWallIntentExtractor(this, 5))

    /**
     * The coach source the paywall was opened from, if any (read on first use).
     */
    val sourceData: Lazy<Any?> = lazy(PayWallIntentExtractor(this, 6))
    val fromOnboarding by lazy(PayWallIntentExtractor(this, 7))
    val purchaseArguments by lazy(PayWallIntentExtractor(this, 8))
    val specialOffer by lazy(PayWallIntentExtractor(this, 9))
    val fromSplash by lazy(PayWallIntentExtractor(this, 10))

    /**
     * Where the paywall was opened from (the PAYWALL_COMES_FROM extra).
     */
    val payWallType by lazy(PayWallIntentExtractor(this, 11))

    /** A coupon link's code (MenuActivity's "RedeemCupon"), read before PayWallFragment sets that extra to false. */
    val couponCode by lazy { intent.getStringExtra("RedeemCupon") }

    /** A tapped offer push (MenuActivity's "dataPush"): the paywall opens on its product. */
    val offerPush by lazy { IntentCompat.getParcelableExtra(intent, "dataPush", DataPushPremiumNotification::class.java) }

    val paywallOrigin
        get() = payWallType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayWallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A screen asked for by the launch extras opens in the nav host; else the Compose paywall shows.
        val screen = when {
            showSubscriptionExpired == true -> R.id.subscriptionExpiredAndCancelFragment
            showFreeTrialExpired == true -> R.id.yourFreeTrialExpiredSheet
            customPaywall != null -> R.id.customPaywallFragment
            specialOffer != null || couponCode != null -> R.id.paywallFragment
            else -> null
        }
        val navController = (supportFragmentManager.findFragmentById(R.id.paywallNavHost) as NavHostFragment).navController
        if (screen != null) {
            // The screens read the signed-in user from the paywall's view model: they open once it is known.
            userState.observe(this) { user ->
                paywallViewModel.user = user
                if (user != null && navController.currentDestination == null) {
                    navController.setGraph(navController.navInflater.inflate(R.xml.paywall_navigation).apply { setStartDestination(screen) },
                        bundleOf("paywallComesFrom" to payWallType, "purchaseArguments" to purchaseArguments, "specialOfferLocale" to specialOffer,
                            "RedeemCupon" to (couponCode != null), getString(R.string.onboardingFlow) to fromOnboarding,
                            getString(R.string.bundle_onboarding_paywall_flag) to fromOnboarding))
                }
            }
        } else {
            // The Compose paywall draws the signed-in user's offer (ComposeContentLambda2 17 reads the user):
            // it is set once the user is known.
            var shown = false
            userState.observe(this) { user ->
                paywallViewModel.user = user
                if (user != null && !shown) {
                    shown = true
                    binding.composeView.setContent { ComposeContentLambda2(this@PayWallActivity, 17).invoke(currentComposer, 0) }
                }
            }
        }
        if (screen == null || screen == R.id.paywallFragment) {
            // Its plans: the store's products by their plan ids, then the paywall's state from them (initPaywall, once;
            // the special offer's PayWallFragment runs it when told to set itself up).
            paywallViewModel.productsLiveData.observe(this) { products ->
                if (products.isNullOrEmpty()) return@observe
                if (screen == null) {
                    paywallViewModel.initPaywall(purchaseArguments as PurchaseArguments?)
                    // initPaywall reads the influencer code from its fragment's intent: the Compose paywall has no fragment.
                    paywallViewModel.uiState.value = paywallViewModel.uiState.value.copy(influencerCode = IntentCompat.getSerializableExtra(intent, "INFLUENCER_CODE", InfluencerCode::class.java))
                } else paywallViewModel.setupEvent.value = true
                offerPush?.let { paywallViewModel.setProductSelected(it.productId) }
            }
            paywallViewModel.loadProducts(payWallFragmentView = false, fetchId = true).observe(this) { }
        }
        // A coupon link's code is redeemed once the paywall asks for its confirmation (PayWallFragment's "RedeemCupon");
        // the function's answer is published in couponLiveData.
        couponCode?.let { code ->
            lifecycleScope.launch {
                paywallViewModel.showConfirm.first { it }
                val response = paywallViewModel.redeemCode(COUPON_CODE_TYPE, code)
                if (response is Response.Success<*>) (ResponseSuccessPublisher(paywallViewModel, response, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
        // A purchase made with the onboarding's answers backed up (a free user's meal-plan setup) offers to set the plan up again.
        paywallViewModel.premiumLiveData.observe(this) { premium ->
            if (premium && userViewModel.getOnBoardingCompleteData() != null) navController.setGraph(
                navController.navInflater.inflate(R.xml.paywall_navigation).apply { setStartDestination(R.id.paywallRestoreSetupMealPlanFragment) }, null)
        }

        // A confirmed purchase (Response with its PurchaseArguments) is processed by the view model.
        val purchaseObserver = PaywallObserver2(this, 0)
        paywallViewModel.successLiveData.observe(this) { result -> result?.let(purchaseObserver::onChanged) }
        // The store's answers to the purchase flow come here (onPurchasesUpdated).
        paywallViewModel.setPurchaseListener(this)
        onBackPressedDispatcher.addCallback(this) {
            PaywallObserver2(this@PayWallActivity, 2).onChanged(true)
        }
        lifecycleScope.launch { BillingInitCoroutine(this@PayWallActivity)() }
    }

    /**
     * The store's answer to the purchase flow: each paid purchase is reported with the store's check
     * (ActionObserver 1: the revenue host's record) and processed (successLiveData, PaywallObserver2 0).
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        paywallViewModel.onPurchasesUpdated(result, purchases)
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        val arguments = purchaseArguments as PurchaseArguments
        for (purchase in purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
            val productId = purchase.products.first()
            val price = paywallViewModel.productsLiveData.value?.firstOrNull { it.productDetails?.productId == productId }?.price ?: ""
            paywallViewModel.observePurchaseResult(arguments, productId).observe(this, ActionObserver(this, purchase, price, arguments, 1))
            paywallViewModel.successLiveData.value = Response.Success(arguments)
        }
    }

    fun isFromRedoPlan(): Boolean = fromRedoPlan == true

    fun isPremium(): Boolean = userState.value?.isPremium == true

    /**
     * Back from the paywall: to the main screen when it was opened on the way in (splash or
     * onboarding), else to the screen that opened it.
     */
    fun handleBackPress() {
        if (fromSplash == true || fromOnboarding == true) {
            startActivity(Intent(applicationContext, MenuActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
        finish()
    }

    companion object {
        /**
         * The result code the paywall finishes with when the meal plan is to be set up again.
         */
        const val requestCode = 100

        /** The kind of code a coupon link carries, as PaywallViewModel.redeemCode is told it. */
        const val COUPON_CODE_TYPE = 0

        /**
         * A user whose subscription or free trial expired stays on the paywall (the app is behind
         * it); anyone else leaves as with back.
         */
        fun redirectIfBackupExpired(activity: PayWallActivity) {
            if (activity.showSubscriptionExpired == true || activity.showFreeTrialExpired == true) {
                activity.moveTaskToBack(true)
            } else {
                activity.handleBackPress()
            }
        }
    }
}
