package app.paywall2

import account.UserProfileStore
import account.UserRepository
import account.UserSession
import account.UserSettingsStore
import account.UserTracker
import analytics.AnalyticsTracker
import android.app.Activity
import android.app.Application
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PaymentStartDate
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import checkout.CheckoutIdle
import checkout.CheckoutState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PaywallReviews
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.ReferralCode
import kotlinx.coroutines.flow.StateFlow
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.InfluencerCode
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaRequest
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import dates.daysBetween
import discounts.DiscountRepository
import discounts.DiscountStore
import discounts.DiscountTimer
import dispatch.DispatcherProvider
import events.EventLogger
import family.FamilyPlanInvites
import family.FamilyPlanMembers
import family.FamilyPlanRepository
import global.AppConfigRepository
import global.AppEventRepository
import global.AppStateRepository
import app.paywall.PayWallDismissEvent
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.CrashReporter
import meals.MealPlanRepository
import meals.MealRepository
import meals.MealSync
import membership.MembershipInfo
import network.NetworkMonitor
import notifications.NotificationScheduler
import onboarding.OnboardingRepository
import paywall.PaywallEvent
import paywall.PaywallPage
import paywall.PaywallShareData
import plans.PlanRepository
import plans.PlanStore
import app.data.preferences.AppPreferences as SharedPreferencesFitia
import products.StoreProduct
import profile.DataHolder
import profile.LoadCallback
import app.flow.FlowType
import app.flow.PaywallOrigin
import app.priveria.ui.PriveRiaMethod
import profile.ProfileFetcher
import profile.ProfileSync
import profile.ProfileUpdater
import purchases.PurchaseAcknowledger
import purchases.PurchaseHistory
import purchases.PurchaseRepository
import purchases.PurchaseRestorer
import purchases.PurchaseValidator
import purchases.PurchaseVerifier
import referral.ReferralRepository
import referral.ReferralStore
import remoteconfig.RemoteConfigRepository
import remoteconfig.RemoteFlags
import settings.SettingsRepository
import state.ItemList
import storage.LocalStorage
import subscription.SubscriptionChecker
import subscription.SubscriptionCodeRedeemer
import subscription.SubscriptionRepository
import subscription.SubscriptionStatusStore
import sync.SyncManager
import sync.SyncScheduler
import sync.SyncStarter
import sync.SyncStore
import tracking.TrackingRepository
import ui.DiscountListener
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Backs the paywall screen. It holds billing, product, subscription and family-plan state as
 * LiveData and StateFlow. Most actions run on Dispatchers.IO in viewModelScope, so callbacks
 * passed in are invoked off the main thread.
 */
class PaywallViewModel(
    val userRepository: UserRepository,
    val purchaseRepository: PurchaseRepository,
    val userHolder: DataHolder,
    val goalHolder: DataHolder,
    val analyticsTracker: AnalyticsTracker,
    mealRepository: MealRepository,
    mealPlanRepository: MealPlanRepository,
    val trackingRepository: TrackingRepository,
    val remoteConfigRepository: RemoteConfigRepository,
    syncManager: SyncManager,
    val referralRepository: ReferralRepository,
    val profileUpdater: ProfileUpdater,
    val userSession: UserSession,
    val userProfileStore: UserProfileStore,
    val userSettingsStore: UserSettingsStore,
    syncScheduler: SyncScheduler,
    purchaseValidator: PurchaseValidator,
    mealSync: MealSync,
    val networkMonitor: NetworkMonitor,
    purchaseHistory: PurchaseHistory,
    val discountRepository: DiscountRepository,
    val eventLogger: EventLogger,
    val dispatcherProvider: DispatcherProvider,
    val eventTracker: AnalyticsTracker,
    val profileSync: ProfileSync,
    val notificationScheduler: NotificationScheduler,
    val profileFetcher: ProfileFetcher,
    val settingsRepository: SettingsRepository,
    val localStorage: LocalStorage,
    secondaryMealPlanRepository: MealPlanRepository,
    syncStore: SyncStore,
    val planRepository: PlanRepository,
    val planStore: PlanStore,
    syncStarter: SyncStarter,
    val purchaseVerifier: PurchaseVerifier,
    val sharedPreferencesDraleto: SharedPreferencesFitia,
    val referralStore: ReferralStore,
    val purchaseRestorer: PurchaseRestorer,
    val discountStore: DiscountStore,
    val discountTimer: DiscountTimer,
    onboardingRepository: OnboardingRepository,
    val appStateRepository: AppStateRepository,
    val appEventRepository: AppEventRepository,
    appConfigRepository: AppConfigRepository,
    val subscriptionRepository: SubscriptionRepository,
    val crashReporter: CrashReporter,
    subscriptionChecker: SubscriptionChecker,
    remoteFlags: RemoteFlags,
    val paywallShareData: PaywallShareData,
    val codeRedeemer: SubscriptionCodeRedeemer,
    val subscriptionStatusStore: SubscriptionStatusStore,
    val purchaseAcknowledger: PurchaseAcknowledger,
    val priveRiaRepository: FamilyPlanRepository,
    val priveRiaMembers: FamilyPlanMembers,
    priveRiaInvites: FamilyPlanInvites,
    userTracker: UserTracker,
    val context: Context
) : BaseViewModel(), app.flow.PayWallLauncher {

    /**
     * The app's event logger, through which the paywall screens log their offer, win-back and
     * cancel-flow events; PaywallViewModelFactory sets it. Null until set (nothing is logged).
     */
    var payWallConfig: app.sync.DraletoEventLogger? = null

    /** The premium sync a processed purchase runs (PaywallViewModelFactory sets it); null runs none. */
    var premiumManager: Lazy<app.auth.PremiumManager>? = null

    /** True once the signed-in user is premium (PremiumValidation after a processed purchase). */
    val premiumLiveData = MutableLiveData<Boolean>()

    var billingClient: BillingClient? = null
    var purchase: Purchase? = null
    var user: User? = null
        set(value) {
            field = value
            userState.value = value
        }

    /** [user] as a state the paywall's compose screens read (the expired-subscription screen). */
    val userState = MutableStateFlow<User?>(null)

    // ---- The billing set-up (BillingPriceLoader) ----

    /** The store's billing set-up BillingPriceLoader asks (PurchaseRepository.initializeBilling). */
    val promoRepository: PurchaseRepository get() = purchaseRepository

    /** True once the billing set-up answered. */
    val readyFlow = MutableStateFlow(false)

    /** Emits true when the billing set-up answered, for a screen that waits on it. */
    val navigationFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** The store's premium answer when the paywall's expired view is forced; null until then. */
    val uiFlow = MutableStateFlow<Any?>(null)

    /** True once a billing set-up asked to be told of its end has ended. */
    val finishedFlow = MutableStateFlow(false)

    /** The billing set-up's answer: whether the user is premium now, and whether to force the expired view. */
    val purchaseResultLiveData = MutableLiveData<PaymentStartDate?>()
    var priveRiaInitializedOnce = false

    val loadingInitData = MutableLiveData<Boolean>()

    init {
        MutableLiveData<Any?>()
    }

    val promoCodeLiveData = MutableLiveData(ArrayList<ProductBillingClient>())
    val productsLiveData = MutableLiveData(ArrayList<ProductBillingClient>())
    val purchaseResult = MutableLiveData<Any?>()
    val errorLiveData = MutableLiveData<Any?>(null)
    val successLiveData = MutableLiveData<Any?>()
    val userInfoLiveData = MutableLiveData<Boolean>()
    val couponSubsag = MutableLiveData<Any?>()
    /** The members the user's family plan is shared with, as LoadSharedDataCoroutine last fetched them. */
    val sharedDataList = MutableLiveData(ArrayList<SharedData>())
    /** The paywall's calls for the shared (family) plan. */
    val paywallUseCases: PaywallUseCases get() = PaywallUseCases(priveRiaRepository)
    /** The product picked on the paywall; cleared (null) once a purchase flow is done with it. */
    @JvmField val selectedProductLiveData = MutableLiveData<Any?>()
    /** What the last successful coupon lookup answered. */
    @JvmField val couponLiveData = MutableLiveData<Any?>()
    val subscriptionState = MutableLiveData(false)
    val influencerCode = MutableLiveData<Any?>(null)
    val subscriptionResponse = MutableStateFlow<Any?>(null)
    val userPlan = MutableLiveData<Any?>(null)
    // This flow comes from PayWallDismissEvent, not from this instance, so every view model that
    // reads it shares the same flow.
    val couponResponse = PayWallDismissEvent.globalFlow

    init {
        MutableLiveData<Any?>()
    }

    val showCouponSheetFlow = MutableStateFlow<Any?>(null)
    val showSuccessFlow = MutableStateFlow<Any?>(null)
    val openPasteFlow = MutableStateFlow<Any?>(null)
    val openLinkFlow = MutableStateFlow<Any?>(null)
    val subscriptionEventFlow = MutableStateFlow<Any?>(null)
    val productsUnavailable = MutableStateFlow<Boolean?>(null)
    val purchaseInProgress = MutableStateFlow(false)
    val selectedPlan = MutableStateFlow<Any?>(null)
    val priveRiaState: zl.u0_2 = zl.s_2.b(null)

    /** The family plan as the memberships host answers it (PriveRiaRequestCoroutine reads it after creating one). */
    val priveRiaUseCases by lazy {
        priveria.coroutines.PriveRiaViewModel.RepositoryHolder(
            ((context.applicationContext as app.di.BaseApplication).generatedComponent() as app.di.AppComponent).createPriveRiaRepository(),
        )
    }

    /** The memberships host's family-plan calls, under the name PriveRiaRequestCoroutine creates the plan by. */
    val subscriptionInfo: FamilyPlanRepository get() = priveRiaRepository
    val priveRiaError = MutableStateFlow<Any?>(null)
    val familyMembers = MutableStateFlow(ItemList())
    val purchaseError = MutableStateFlow<Any?>(null)
    val showRestoreDialog = MutableStateFlow<Boolean?>(null)
    val paywallEvent = MutableStateFlow<PaywallEvent?>(null)
    val uiState = MutableStateFlow(PaywallUIState())
    /** The family-plan step the paywall is in, shared with the other screens. */
    val purchaseState: MutableStateFlow<PriveRiaMethod?> get() = paywallShareData.purchaseState
    /** Set to true to open the family-plan flow. */
    val dialogFlow = MutableStateFlow(false)
    val showCouponDialog = MutableStateFlow<Boolean?>(null)
    val couponDialogState = MutableStateFlow<Any?>(null)
    val showOpenLink = MutableStateFlow<Boolean?>(null)

    init {
        MutableStateFlow<Any?>(null)
    }

    val restoringPurchases = MutableStateFlow(false)
    val familyInvites = MutableStateFlow(ItemList())
    val familyInviteError = MutableStateFlow<Any?>(null)

    init {
        MutableStateFlow<Any?>(null)
    }

    val renewalInfo = MutableStateFlow<Any?>(null)
    val membershipInfo = MutableStateFlow<MembershipInfo?>(null)
    val checkoutState = MutableStateFlow<CheckoutState>(CheckoutIdle)
    val checkoutError = MutableStateFlow<Any?>(null)
    // codeRedeemed is this same mutable flow under a second name, not a read-only view of it.
    val codeRedeemedEvents = MutableSharedFlow<Boolean>()
    val codeRedeemed = codeRedeemedEvents

    /**
     * Set once the user turns the free trial on from the free-trial paywall (ProxyHandler.enableFreeTrial);
     * it only picks the trial offer to show, the purchase itself still goes through the store.
     */
    val freeTrialEnabled = MutableLiveData(false)

    /** The store products as the paywall screens read them (the same LiveData as productsLiveData). */
    val products: LiveData<ArrayList<ProductBillingClient>>
        get() = productsLiveData

    /** [productsLiveData] under the names the subscription screens and the purchase button read. */
    val availableProductsLiveData: LiveData<ArrayList<ProductBillingClient>>
        get() = productsLiveData
    val billingClients: LiveData<ArrayList<ProductBillingClient>>
        get() = productsLiveData

    /** The same products, under the name the expired-subscription screen logs them by. */
    val qonversionProductsLiveData: LiveData<ArrayList<ProductBillingClient>>
        get() = productsLiveData

    /**
     * Asks the store for the paywall's products (only the ones the paywall pages show when
     * payWallFragmentView is set), keeps them in productsLiveData and emits them once; empty when
     * the store has none or can't be asked.
     */
    fun loadProducts(payWallFragmentView: Boolean = false, fetchId: Boolean = false): LiveData<List<ProductBillingClient>> =
        liveData(Dispatchers.IO) {
            val paywallIds = StoreProduct.entries.map { it.id }
            val loaded = purchaseRepository.queryProducts(fetchId).filter { !payWallFragmentView || it.storeID in paywallIds }
            productsLiveData.postValue(ArrayList(loaded))
            emit(loaded)
        }

    fun startPurchase(
        activity: Activity,
        client: ProductBillingClient,
        replacementMode: Int,
        onFinished: () -> Unit = {}
    ) {
        // launchBillingFlow and then onFinished run on the IO dispatcher, so onFinished must
        // switch to the main thread before touching views.
        viewModelScope.launch(Dispatchers.IO) {
            purchaseRepository.launchBillingFlow(activity, client, replacementMode)
            onFinished()
        }
    }

    // Each call builds a new LiveData and fetches again. The block starts when the LiveData gets
    // an observer and does not rerun once it has emitted.
    fun observeSubscriptionStatus(refresh: Boolean = false, useCache: Boolean = true): LiveData<Any?> =
        liveData {
            emit(subscriptionRepository.getSubscriptionStatus(refresh, useCache))
        }

    // Picks the page and product order, matches them against the loaded products, then replaces
    // the whole UI state. The influencer code is read from the hosting activity's intent.
    fun initPaywall(arguments: PurchaseArguments?, fragment: PayWallFragment? = null) {
        // The flag is set before the product checks, so a call that returns early for missing
        // products still makes every later call return here.
        if (priveRiaInitializedOnce) return
        priveRiaInitializedOnce = true

        // Page and product order depend on the user's trial state; without a config the paid plans are shown
        val plan = if (sharedPreferencesDraleto.getPaywallConfig()?.activePlans?.isNotEmpty() ?: true) {
            // A null config or a non-empty activePlans both land here, so the trial pages are
            // reached only when activePlans is empty.
            PaywallProductPlan(
                PaywallPage.ORGANIC_PAID_PLANS,
                StoreProduct.STORE_ID_FAMILY_PLAN,
                listOf(
                    StoreProduct.STORE_ID_P12M_BASE_PROMO,
                    StoreProduct.STORE_ID_FAMILY_PLAN,
                    StoreProduct.STORE_ID_ONE_YEAR,
                    StoreProduct.STORE_ID_FALLBACK
                )
            )
        } else if (sharedPreferencesDraleto.getPaywallConfig()?.isOrganicPostStartTrial() ?: false) {
            PaywallProductPlan(
                PaywallPage.ORGANIC_POST_START_TRIAL,
                StoreProduct.STORE_ID_FAMILY_PLAN_FREE_TRIAL_OFFER,
                listOf(
                    StoreProduct.STORE_ID_P12M_BASE_PROMO,
                    StoreProduct.STORE_ID_FAMILY_PLAN_FREE_TRIAL_OFFER,
                    StoreProduct.STORE_ID_ONE_YEAR_FREE_TRIAL_OFFER,
                    StoreProduct.STORE_ID_ONE_YEAR_FREE_TRIAL,
                    StoreProduct.STORE_ID_FALLBACK
                )
            )
        } else if (sharedPreferencesDraleto.getPaywallConfig()?.isOrganicPreStartTrial() ?: false) {
            PaywallProductPlan(
                PaywallPage.ORGANIC_PRE_START_TRIAL,
                StoreProduct.STORE_ID_FAMILY_PLAN_FREE_TRIAL_OFFER,
                listOf(
                    StoreProduct.STORE_ID_P12M_BASE_PROMO,
                    StoreProduct.STORE_ID_FAMILY_PLAN,
                    StoreProduct.STORE_ID_FAMILY_PLAN_FREE_TRIAL_OFFER,
                    StoreProduct.STORE_ID_ONE_YEAR_FREE_TRIAL,
                    StoreProduct.STORE_ID_FALLBACK
                )
            )
        } else {
            PaywallProductPlan(
                PaywallPage.ORGANIC_PAID_PLANS,
                StoreProduct.STORE_ID_FAMILY_PLAN,
                listOf(
                    StoreProduct.STORE_ID_P12M_BASE_PROMO,
                    StoreProduct.STORE_ID_FAMILY_PLAN,
                    StoreProduct.STORE_ID_ONE_YEAR,
                    StoreProduct.STORE_ID_FALLBACK
                )
            )
        }

        // Products must already be in productsLiveData when this runs. If there are none, the
        // screen is flagged unavailable and uiState is left untouched.
        val products: List<ProductBillingClient> = productsLiveData.value ?: emptyList()
        if (products.isEmpty()) {
            setProductsUnavailable(true)
            return
        }

        val productsByStoreId = products.associateBy { it.getStoreID() }
        // The order follows plan.productOrder. Plan IDs with no loaded product are dropped, and
        // loaded products outside the plan never get a UI state.
        val orderedProducts = plan.productOrder.mapNotNull { productsByStoreId[it.id] }
        if (orderedProducts.isEmpty()) {
            setProductsUnavailable(true)
            return
        }

        // Products whose UI state comes back null are dropped, so productStates can be shorter
        // than orderedProducts.
        val productStates = orderedProducts.mapNotNull { it.fetchPaywallProductUiState(context) }
        // The default comes from the plan even if that product was not loaded.
        val defaultProductId = plan.defaultProduct.id
        val referralCode = arguments?.referralCode

        var intentInfluencerCode: InfluencerCode? = null
        try {
            val intent = fragment?.activity?.intent
            val codeFromIntent = if (intent != null) {
                // From API 33 the typed overload is used. Older versions use the untyped call, and
                // the safe cast turns a value of another type into null.
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("INFLUENCER_CODE", InfluencerCode::class.java)
                } else {
                    intent.getSerializableExtra("INFLUENCER_CODE") as? InfluencerCode
                }
            } else {
                null
            }
            if (codeFromIntent != null) {
                intentInfluencerCode = codeFromIntent
            }
        } catch (e: Exception) {
            // An unreadable influencer code leaves the paywall without one
        }

        // This replaces the state wholesale. Any earlier selection or field not passed here
        // returns to the PaywallUIState defaults.
        updateUiState(
            PaywallUIState(
                plan.page,
                defaultProductId,
                productStates,
                products,
                referralCode = referralCode,
                influencerCode = intentInfluencerCode
            )
        )
    }

    fun setUserInfoLoaded(loaded: Boolean) {
        userInfoLiveData.value = loaded
    }

    fun setProductsUnavailable(value: Boolean?) {
        productsUnavailable.value = value
    }

    fun setCheckoutState(state: CheckoutState) {
        viewModelScope.launch(Dispatchers.IO) {
            // emit on a MutableStateFlow never suspends. A state equal to the current one is not
            // delivered again to collectors.
            checkoutState.emit(state)
        }
    }

    fun startBillingConnection(listener: PurchasesUpdatedListener) {
        viewModelScope.launch(Dispatchers.IO) {
            // The client is assigned on another thread, so billingClient can still be null right
            // after this returns. No connection is started here.
            billingClient = BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                )
                .build()
        }
    }

    fun updateUiState(copyValue: PaywallUIState) {
        // The lambda ignores the current value, so this is a plain overwrite.
        uiState.update { copyValue }
    }

    /** updateUiState under the name the store picker's listener calls. */
    fun updateState(state: PaywallUIState) {
        updateUiState(state)
    }

    fun validatePromoCode(code: String, onValid: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (discountRepository.validatePromoCode(code) is Response.Success) {
                // onValid runs on the IO dispatcher and only for a Response.Success. Any other
                // result produces no callback at all.
                onValid()
            }
        }
    }

    fun observePromoCode(code: String): LiveData<Any?> =
        liveData(coroutineContext) {
            emit(discountRepository.getPromoCode(code))
        }

    fun observeProductPurchase(activity: androidx.fragment.app.FragmentActivity?, product: ProductBillingClient): LiveData<Any?> =
        liveData(coroutineContext) {
            emit(purchaseRepository.purchase(activity, product))
        }

    fun createPriveRia(request: CreatePriveRiaRequest, onCreated: () -> Any?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The plan is created, then read back into priveRiaState; onCreated runs after that,
            // whatever the host answered, on the IO dispatcher.
            PriveRiaRequestCoroutine(this@PaywallViewModel, request, onCreated).run()
        }
    }

    /**
     * Reads what a family-plan invite link names (SplashActivity, "/fam/{id}?c={code}") and keeps
     * it in the shared paywall data, where the onboarding picks it up to show the join sheet. A
     * failed lookup keeps nothing and is reported through failureLiveData. Joining itself happens
     * later (PriveRiaJoinUseCase).
     */
    suspend fun createPriveRiaMetadata(request: CreatePriveRiaMetadataRequest) {
        when (val response = priveRiaRepository.fetchPriveRiaMetadata(request)) {
            is Response.Success -> paywallShareData.priveRiaMetadata.value =
                response.data.copy(priveRiaId = request.priveRiaId, inviteCode = request.inviteCode)
            is Response.Error -> changeStateFailure(response.failure)
        }
    }

    /** Joins the signed-in user to the family plan [priveRiaId] with its invite code (PriveRiaJoinAction). */
    suspend fun fetchResponse(priveRiaId: Int, inviteCode: String): Response<*> =
        priveRiaRepository.joinFamily(priveRiaId, inviteCode)

    /** [fetchResponse] in the compiled form ViewModelContinuation re-enters it by (its frame second). */
    fun fetchResponse(priveRiaId: Int, continuation: kotlin.coroutines.Continuation<Any?>, inviteCode: String?): Any? =
        suspend { fetchResponse(priveRiaId, inviteCode.orEmpty()) }.startCoroutineUninterceptedOrReturn(continuation)

    fun refreshSubscription() {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionRepository.refresh()
        }
    }

    /**
     * Asks the memberships host for the user's subscription again (the family-plan settings screen)
     * and then runs [onDone] on the main thread.
     */
    fun refresh(onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionRepository.refresh()
            kotlinx.coroutines.withContext(Dispatchers.Main) { onDone() }
        }
    }

    /** Loads what the family-plan settings screen shows: the user's membership and the store's products. */
    fun loadData() {
        loadSubscription()
        viewModelScope.launch { fetchProducts() }
    }

    fun getFormattedExpirationDate(): String? {
        // membershipInfo must be loaded first or this throws. A null expirationDate makes the
        // result null.
        val membership = membershipInfo.value!!
        val language = sharedPreferencesDraleto.getLanguage()
        // The system time zone decides the calendar day, so the same instant can format as
        // different days on devices in different zones.
        val expirationDate = membership.expirationDate
            ?.toInstant()
            ?.atZone(ZoneId.systemDefault())
            ?.toLocalDate()
        // Locale.ROOT keeps the lowercasing independent of the device locale. Any language other
        // than en, es or fr falls back to US English.
        val locale = when (language.lowercase(Locale.ROOT)) {
            "en" -> Locale.US
            "es" -> Locale("es", "ES")
            "fr" -> Locale.FRENCH
            else -> Locale.US
        }
        // Under es the pattern yields the day number, "de", the full month name, "de", then the
        // year.
        val pattern = when (language.lowercase(Locale.ROOT)) {
            "en" -> "MMMM d, yyyy"
            "es" -> "d 'de' MMMM 'de' yyyy"
            "fr" -> "d MMMM yyyy"
            else -> "MMMM d, yyyy"
        }
        val formatter = DateTimeFormatter.ofPattern(pattern, locale)
        return expirationDate?.format(formatter)
    }

    fun getSelectedProduct(): String? {
        return uiState.value.productSelected
    }

    fun loadProducts(
        application: Application,
        payWallFragmentView: Boolean = false,
        fetchId: Boolean = false,
        onLoaded: LoadCallback
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            purchaseRepository.fetchProducts(application, payWallFragmentView, onLoaded, fetchId)
        }
    }

    /** Loads ahead the store products of the onboarding paywall (productsLiveData), before it opens. */
    fun loadPaywallData(application: Application) {
        loadProducts(application, FlowType.ONBOARDING)
    }

    /**
     * Loads the store products for the paywall of flowType into productsLiveData; in the
     * onboarding only the paywall's own plans. productsUnavailable tells whether the store offered
     * none.
     */
    fun loadProducts(application: Application, flowType: FlowType) {
        loadProducts(application, payWallFragmentView = flowType == FlowType.ONBOARDING, onLoaded = productsLoaded)
    }

    /**
     * Loads the store products for a paywall opened from origin for user: all plans, as outside
     * the onboarding.
     */
    fun loadProducts(application: Application, isSuscriptionChange: Boolean, user: User?, origin: PaywallOrigin) {
        this.user = user
        loadProducts(application, payWallFragmentView = false, onLoaded = productsLoaded)
    }

    /** Puts the loaded products in productsLiveData and tells whether the store offered none. */
    private val productsLoaded = LoadCallback { products ->
        productsLiveData.postValue(ArrayList(products))
        setProductsUnavailable(products.isEmpty())
    }

    fun applyDiscount(discount: TemporaryDiscount, listener: DiscountListener) {
        viewModelScope.launch(Dispatchers.IO) {
            discountRepository.applyTemporaryDiscount(discount, listener)
        }
    }

    /**
     * The free-trial reminder step is done (notifications are allowed), so the paywall offers the
     * free trial; the trial itself still starts only with the store's purchase.
     */
    fun completeFreeTrial() {
        freeTrialEnabled.value = true
    }

    fun isPriveRiaSelected(): Boolean {
        val selectedProduct = uiState.value.productSelected
        // Only these two literal IDs count as the family plan.
        return selectedProduct == "family_plan" ||
            uiState.value.productSelected == "family_plan_free_trial"
    }

    suspend fun redeemCode(type: Int, code: String): Response<*> {
        val response = codeRedeemer.redeem(type, code, null)
        // This emits after every redeem, whatever the response. With no replay, an emission made
        // while nothing collects is lost.
        codeRedeemedEvents.emit(true)
        return response
    }

    fun purchaseProduct(activity: Activity, client: ProductBillingClient) {
        viewModelScope.launch(Dispatchers.IO) {
            purchaseRepository.purchase(activity, client)
        }
    }

    fun observePurchase(activity: Activity, client: ProductBillingClient): LiveData<Any?> =
        liveData(coroutineContext) {
            emit(purchaseRepository.purchase(activity, client))
        }

    fun getDaysUntilExpiration(): Int {
        // membershipInfo must be loaded first or this throws. A missing expiration date compares
        // the current time with itself.
        val membership = membershipInfo.value!!
        return daysBetween(Date(), membership.expirationDate ?: Date())
    }

    /** Fetches the user's subscription status from the memberships host into subscriptionResponse. */
    fun fetchSubscription() {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionResponse.value = subscriptionRepository.getSubscriptionStatus(refresh = true, useCache = false)
        }
    }

    // ---- The special-offer and switch-plan screens ----

    /** The yearly plan the switch screen offers, once the store products are loaded. */
    val offerState = MutableStateFlow<ProductBillingClient?>(null)


    /**
     * The state of the special offer's discount request (Sentinel.Loading, Success or Failure); the
     * special-offer paywall shows its loading overlay while it is Loading. Null before any request.
     */
    val discountExpiry = MutableStateFlow<app.sync.Sentinel?>(null)

    /**
     * The user's current subscription as the cancel-flow screens show it: its store product and the
     * store it was bought in. Null until [loadProductState] found one.
     */
    val productState = MutableStateFlow<app.pricing.ProductPriceState?>(null)

    /** The store products the cancellation flow's offer screen compares with the user's ([productsLiveData]). */
    val availableProducts: LiveData<ArrayList<ProductBillingClient>> get() = productsLiveData

    /** The offer the special-offer paywall (app.paywall.PaywallScreen) shows: [productState]. */
    val offer: StateFlow<offers.PaywallOffer?> get() = productState

    /**
     * Reads the user's store subscription (membershipInfo) and its product among the store's offers
     * into [productState]; without a subscription (the store holds no purchase) it stays as it was.
     */
    suspend fun loadProductState() {
        val membership = subscriptionRepository.getMembershipInfo() ?: return
        membershipInfo.value = membership
        val product = purchaseRepository.queryProducts(fetchId = true).firstOrNull { it.productDetails?.productId == membership.productId }
        productState.value = app.pricing.ProductPriceState(product = product, store = "PlayStore")
    }

    /** Forgets the product prices read so far (ResetStateCoroutine), before they are read again (PaywallLambda). */
    fun resetProductPrices() {
        productState.value = null
    }

    /** The price the special-offer paywall shows as due today: the offer's product price. */
    fun initialYearPrice(): String? = offer.value?.product?.price

    /** Starts the store's purchase flow for the offer's product; nothing while no product is known. */
    fun purchaseOffer(activity: Activity) {
        val product = offer.value?.product ?: return
        launchBillingFlow(activity, product)
    }

    /** The store's purchase updates go to [listener] (the screen on show) as well as to the log. */
    fun setPurchaseListener(listener: PurchasesUpdatedListener) {
        app.purchases.PurchaseListener.forwardTo(listener)
    }

    /** Loads the store's offers (each named by its offer id) into productsLiveData. */
    fun getOffersOnCoroutine() {
        viewModelScope.launch(Dispatchers.IO) {
            productsLiveData.postValue(ArrayList(purchaseRepository.queryProducts(fetchId = true)))
        }
    }

    /**
     * Loads the store's offers (each named by its offer id) into productsLiveData and the yearly
     * one into [offerState]; emits LOADING, then SUCCESS with the products or ERROR when the store
     * has none. [screen] names the screen that asks, for the log.
     */
    fun fetchProducts(screen: Int): LiveData<SubscriptionState> = liveData(Dispatchers.IO) {
        emit(SubscriptionState.LOADING)
        val loaded = try {
            purchaseRepository.queryProducts(fetchId = true)
        } catch (e: Exception) {
            android.util.Log.w("PaywallViewModel", "fetchProducts($screen) failed", e)
            emptyList()
        }
        productsLiveData.postValue(ArrayList(loaded))
        offerState.value = loaded.firstOrNull { it.storeID == StoreProduct.STORE_ID_ONE_YEAR.id }
        publishPaywallState(loaded)
        emit(
            if (loaded.isNotEmpty()) SubscriptionState.SUCCESS(loaded)
            else SubscriptionState.ERROR(IllegalStateException("The store offers no products"))
        )
    }

    /**
     * Loads the store's offers into productsLiveData and the yearly one into [offerState] (the
     * plan's refresh after the onboarding); a failed query leaves no products. Then sets up billing
     * (BillingPriceLoader), which brings the stored user into [user].
     */
    suspend fun fetchProducts() {
        val loaded = try {
            purchaseRepository.queryProducts(fetchId = true)
        } catch (e: Exception) {
            android.util.Log.w("PaywallViewModel", "fetchProducts failed", e)
            emptyList()
        }
        productsLiveData.postValue(ArrayList(loaded))
        offerState.value = loaded.firstOrNull { it.storeID == StoreProduct.STORE_ID_ONE_YEAR.id }
        publishPaywallState(loaded)
        BillingPriceLoader(this, context.applicationContext as Application, false, app.flow.PurchaseParams(), false)()
    }

    /**
     * The compose paywall's state: the yearly plan once the store's products are loaded, or an
     * error when the store offers none. Empty until fetchProducts ran.
     */
    val loadingFlow = MutableStateFlow(app.paywallui.PaywallUiState())

    private fun publishPaywallState(loaded: List<ProductBillingClient>) {
        loadingFlow.value = app.paywallui.PaywallUiState(
            product = offerState.value,
            error = if (loaded.isEmpty()) IllegalStateException("The store offers no products") else null,
        )
    }

    /** Starts the store's purchase flow for [product] (replacing a subscription the user has). */
    fun launchBillingFlow(activity: Activity, product: ProductBillingClient) {
        startPurchase(
            activity, product,
            com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION
        )
    }

    /**
     * Changes the user's plan to [product] (the change-plan screen): the store's purchase flow
     * replacing the current subscription, then the subscription as the memberships host answers it
     * (the host checks the purchase with the store; nothing is granted here).
     */
    fun changeSubscription(activity: Activity, product: ProductBillingClient): LiveData<Any?> =
        liveData(Dispatchers.IO) {
            purchaseRepository.launchBillingFlow(
                activity, product,
                com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION
            )
            emit(subscriptionRepository.getSubscriptionStatus(refresh = true, useCache = false))
        }

    /**
     * After the store reported a purchase of [productId] made with [arguments]: the user's
     * subscription as the memberships host now answers it (the host checks the purchase with the
     * store; nothing is granted here). The family plan's purchase hands no arguments (null).
     */
    fun observePurchaseResult(arguments: PurchaseArguments?, productId: String): LiveData<Any?> =
        liveData(Dispatchers.IO) {
            android.util.Log.d("PaywallViewModel", "purchase of $productId (offer code '${arguments?.offerCode}')")
            emit(subscriptionRepository.getSubscriptionStatus(refresh = true, useCache = false))
        }

    /** Acknowledges [purchase] with the store when it is paid and not acknowledged yet. */
    fun acknowledgePurchase(purchase: Purchase) {
        this.purchase = purchase
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        viewModelScope.launch(Dispatchers.IO) {
            purchaseRepository.handleBillingResult(ok, purchase)
        }
    }

    /** Reads the user's store subscription and the memberships host's answer again, after a purchase. */
    fun fetchPurchases() {
        loadSubscription()
        refreshSubscription()
    }

    /** Starts the switch of the user's subscription to the yearly plan ([offerState]); nothing when it is not loaded. */
    fun switchToAnnualPlan(activity: Activity) {
        val annual = offerState.value ?: products.value?.firstOrNull { it.storeID == StoreProduct.STORE_ID_ONE_YEAR.id } ?: return
        startPurchase(
            activity, annual,
            com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE
        )
    }

    /** The store's prices of every offer (each named by its offer id), kept in productsLiveData too. */
    fun loadPrices(): LiveData<List<ProductBillingClient>> = loadProducts(payWallFragmentView = false, fetchId = true)

    /** Asks the memberships host for the user's subscription (subscriptionResponse). */
    fun loadResponses() {
        fetchSubscription()
    }

    /** Checks the purchases the store still holds as pending. */
    fun syncUserPurchases() {
        syncPurchases()
    }

    fun loadSubscription() {
        viewModelScope.launch(Dispatchers.IO) {
            val membership = subscriptionRepository.getMembershipInfo()
            membershipInfo.value = membership
            // Kept for the discount offer card (AppPreferences.getSubscriptionInfo).
            sharedPreferencesDraleto.setSubscriptionInfo(membership?.let {
                app.data.preferences.SubscriptionInfo(
                    isFreeTrial = helpers.SharedHelpers.freeTrialStoreIds().any { c -> c.storeId == it.productId || c.storeName == it.productId },
                    isPremium = it.expirationDate?.after(java.util.Date()) ?: true,
                    expirationDate = it.expirationDate,
                )
            })
        }
    }

    /** The store products (the same LiveData as productsLiveData), as the free-trial sheets read them. */
    val productsInformation: LiveData<ArrayList<ProductBillingClient>>
        get() = productsLiveData

    /** The purchase of [product] started from [activity], as [observePurchase]. */
    fun observeProductState(activity: Activity, product: ProductBillingClient): LiveData<Any?> =
        observePurchase(activity, product)

    /** The paywall's UI state as LiveData, for the screens that observe it with a lifecycle. */
    fun getState(): LiveData<PaywallUIState> = uiState.asLiveData()

    /** The store's answer to a purchase the screen on show started, handed on as [onBillingResult]. */
    fun setBillingResult(result: BillingResult) = onBillingResult(result)

    /**
     * Remembers [productId] among the store products the user bought from the app's offer screens
     * (preference "TRANSACTIONS_PRODUCT_IDS"). It grants nothing: the subscription is read from
     * the store and the memberships host.
     */
    fun saveProductIdToTransactions(productId: String) {
        val preferences = sharedPreferencesDraleto.preferences
        val saved = preferences.getStringSet(KEY_TRANSACTIONS_PRODUCT_IDS, emptySet()).orEmpty()
        preferences.edit().putStringSet(KEY_TRANSACTIONS_PRODUCT_IDS, saved + productId).apply()
    }

    fun onBillingResult(result: BillingResult) {
        viewModelScope.launch(Dispatchers.IO) {
            // The purchase field is passed as it stands, which may be null if none was set.
            purchaseRepository.handleBillingResult(result, purchase)
        }
    }

    fun observeReferralPurchase(arguments: PurchaseArguments?, source: String): LiveData<Any?> =
        liveData(coroutineContext) {
            emit(referralRepository.getReferralProducts(arguments, source))
        }

    suspend fun logEvent(name: String) {
        eventLogger.logEvent(null, name)
    }

    fun setShowRestoreDialog(show: Boolean?) {
        showRestoreDialog.value = show
    }

    fun syncPurchases() {
        viewModelScope.launch(Dispatchers.IO) {
            purchaseVerifier.verifyPendingPurchases()
        }
    }

    fun setShowCouponDialog(show: Boolean?) {
        showCouponDialog.value = show
    }

    fun setShowOpenLink(show: Boolean?) {
        showOpenLink.value = show
    }

    fun setProductSelected(sku: String) {
        uiState.update { it.copy(productSelected = sku) }
    }

    /**
     * Publishes [event] (the paywall's dismissal, the store's subscription page, ...) in
     * [subscriptionEventFlow], for the paywall screens that collect it.
     */
    fun sendPurchaseRequest(event: Any?) {
        subscriptionEventFlow.value = event
    }

    fun setPaywallEvent(event: PaywallEvent) {
        paywallEvent.value = event
    }

    // ---- State the paywall fragment reads ----------------------------------------------------

    /** The UI state as LiveData, for observers tied to a view's lifecycle. */
    fun obsUiState(): LiveData<PaywallUIState> = uiState.asLiveData()

    /** The UI state under the name the paywall fragment reads it by. */
    val paywallUiState: StateFlow<PaywallUIState> get() = uiState

    /** Raised when joining a family plan failed (the member could not be added). */
    val errorFlag = MutableStateFlow(false)

    fun setErrorFlag(value: Boolean) {
        errorFlag.value = value
    }

    /** Whether the redeem-coupon confirmation is to be shown (paywall opened to redeem a coupon). */
    val showConfirm = MutableStateFlow(false)

    fun setShowConfirm(value: Boolean) {
        showConfirm.value = value
    }

    /** The application context, for reading the paywall's assets. */
    val appContext: Context get() = context.applicationContext

    /** The signed-in user the paywall was opened for, posted by the screen that holds it. */
    val obsSuccess = MutableLiveData<User?>()

    /** The reviews the paywall shows (from reviews.json, for the user in [obsSuccess]). */
    val mainRefresh = MutableLiveData<List<PaywallReviews>>(emptyList())

    /** The referral code the paywall was opened with. */
    val referralCodeLiveData = PostingLiveData<ReferralCode?>()

    /** The referral code last answered, as ReferralCodeResponseCollector publishes it (a copy). */
    @JvmField val referralCodeFlow: zl.u0_2 = zl.s_2.b(null)

    /** LiveData with a post that may be called from any thread. */
    class PostingLiveData<T> : MutableLiveData<T>() {
        fun post(value: T) {
            postValue(value)
        }
    }

    /**
     * The latest temporary discount (win-back offer) stored for the signed-in user, loaded when
     * the view model is built; null when there is none.
     */
    val temporaryDiscount = MutableLiveData<TemporaryDiscount?>()

    /** The discount codes the user may still use (the plan's discount banner shows them). */
    val allowedCodes = MutableLiveData<ArrayList<Double>?>(null)

    /** Set when the plan's discount banner is to be refreshed; cleared once handled. */
    val discountRefreshEvent = MutableLiveData<Boolean?>(null)

    /** The temporary discount (temporaryDiscount), under the name the plan page observes. */
    val discountLiveData: LiveData<TemporaryDiscount?>
        get() = temporaryDiscount

    /**
     * Set to true when the plan is to show that a purchase is being applied to the plan; the plan
     * page shows its dialog once and resets the flag.
     */
    val discountStatusLiveData = MutableLiveData<Boolean?>(null)

    /**
     * Saves [discount] for the signed-in user (a win-back offer) and makes it the current
     * temporary discount; the result is true when it was stored.
     */
    fun insertTemporaryDiscount(discount: TemporaryDiscount): LiveData<Boolean> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val saved = discountRepository.saveTemporaryDiscount(discount)
            if (saved) temporaryDiscount.postValue(discount)
            emit(saved)
        }

    /** True while the user's free trial runs. */
    val trialActive = MutableLiveData(false)

    /** True while the paywall loads its products; null before the first load. */
    val loadingLiveData = MutableLiveData<Boolean?>(null)

    /** Shows or hides the paywall's loading state while a purchase is processed. */
    fun setLoading(loading: Boolean) {
        loadingLiveData.postValue(loading)
    }

    /**
     * Whether the paywall shows its dialog; the screens clear it before they open the
     * purchase-success dialog or handle a promo code's answer.
     */
    val showDialog = MutableStateFlow(false)

    fun setShowDialog(show: Boolean) {
        showDialog.value = show
    }

    /**
     * A purchase the store confirmed ([arguments], the paywall opened from [origin]): the user's
     * subscription as the memberships host now answers it goes into subscriptionResponse (the host
     * checks the purchase with the store), then the premium sync re-reads the user's premium sources
     * (the store's paid subscriptions among them) into the stored user, and PremiumValidation
     * reports a premium user on premiumLiveData.
     */
    suspend fun processSubscription(origin: Any?, arguments: PurchaseArguments) {
        android.util.Log.d("PaywallViewModel", "purchase confirmed (origin $origin, offer code '${arguments.offerCode}')")
        subscriptionResponse.value = subscriptionRepository.getSubscriptionStatus(refresh = true, useCache = false)
        premiumManager?.value?.syncUserPremium(this)
        PremiumValidation(this)()
    }

    /** The store product id of the purchase being processed; null when none. */
    val purchaseCode = MutableLiveData<String?>(null)

    /** Keeps the product id of the purchase about to be processed ([purchaseCode]). */
    fun saveCode(code: String) {
        purchaseCode.postValue(code)
    }

    /** The meals shown on the paywall's plan preview, once loaded. */
    val mealsLiveData = MutableLiveData<ArrayList<*>?>(null)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            temporaryDiscount.postValue(discountRepository.getTemporaryDiscount())
        }
    }

    // ---- The family paywall's store purchase ----

    /** The store products (the same LiveData as productsLiveData), as the family paywall reads them. */
    val productsLive: LiveData<ArrayList<ProductBillingClient>>
        get() = productsLiveData

    /**
     * The store's latest answer to a purchase flow (PurchasedSentinel, UserCanceledSentinel,
     * AlreadyOwnedSentinel, ErrorSentinel), which the family paywall's purchase coroutine handles
     * once per change; null before any. Fed by [onPurchasesUpdated].
     */
    val billingState = MutableStateFlow<app.sync.Sentinel?>(null)

    /** [billingState] under the name the paywall pages' banners collect it by. */
    val purchaseStateFlow: StateFlow<app.sync.Sentinel?>
        get() = billingState

    /**
     * Hands the store's purchase update on to [billingState]. Nothing is granted here: the
     * purchases are passed on as the store reported them, to be verified by the memberships host.
     */
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        billingState.value = when (result.responseCode) {
            BillingClient.BillingResponseCode.OK ->
                if (purchases.isNullOrEmpty()) app.sync.ErrorSentinel(result) else app.sync.PurchasedSentinel(purchases)
            BillingClient.BillingResponseCode.USER_CANCELED -> app.sync.UserCanceledSentinel
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> app.sync.AlreadyOwnedSentinel
            else -> app.sync.ErrorSentinel(result)
        }
    }

    /** Keeps the plan ([productId], a store id) the store's purchase was made for in [selectedPlan]. */
    fun setPlanResult(productId: String) {
        selectedPlan.value = productId
    }

    /** Keeps the plan a purchase outside the paywall's list was made for (the annual switch's test plan), as [setPlanResult]. */
    fun registerPlan(productId: String) = setPlanResult(productId)

    /** True once a purchase made from a banner was processed. */
    val purchaseCompleted = MutableLiveData(false)

    fun setPurchaseCompleted(completed: Boolean) {
        purchaseCompleted.postValue(completed)
    }

    /** [handleBillingError] under the name the annual-switch banner calls. */
    fun onBillingError(result: BillingResult) = handleBillingError(result)

    /** Shows the store's failure message [msg] (errorLiveData) and ends the loading state. */
    fun showError(msg: String) {
        errorLiveData.postValue(msg)
        setLoading(false)
    }

    /** The e-mail of the signed-in account (the user the paywall was opened for, else Firebase's). */
    val email: String?
        get() = user?.email ?: com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.email

    /** Loads the store's offers into productsLiveData (the family paywall, on entering). */
    fun loadOffers() {
        getOffersOnCoroutine()
    }

    /** The store products (the same LiveData as productsLiveData), as the plan pager reads them. */
    val billingProducts: LiveData<ArrayList<ProductBillingClient>>
        get() = productsLiveData

    /** The store's failed answer to a purchase flow: its message is shown as [showError] shows it. */
    fun handleBillingError(result: BillingResult) {
        showError(result.debugMessage)
    }

    /** [handleBillingError] under the name the purchase-update handler calls. */
    fun handlePurchaseError(result: BillingResult) = handleBillingError(result)

    /** Days until the user's subscription expires ([getDaysUntilExpiration]); 0 while it is not loaded. */
    fun getDaysRemaining(): Int =
        if (membershipInfo.value == null) 0 else getDaysUntilExpiration()

    /**
     * The result of applying a referral code, which the referral-code screen handles as it comes
     * (paywall.ReferralStateCollector); null while none is pending.
     */
    val referralResult = MutableStateFlow<Any?>(null)

    fun setReferralResult(result: Any?) {
        referralResult.value = result
    }

    /** What the referral sheet (app.referral.ReferralBottomSheet) is told while its data is read. */
    val dispatchFlow = MutableSharedFlow<PaywallDispatch>(extraBufferCapacity = 8)

    /**
     * Set to true to have the paywall screen (PayWallFragment) set up its views again; its collector
     * clears it. Null while nothing asked for it.
     */
    val setupEvent = MutableStateFlow<Boolean?>(null)

    /** The user's referral data as last read ([fetchReferralData]); empty until read. */
    val referralData = MutableStateFlow<List<GetReferralDataResponse>>(emptyList())

    /**
     * Reads the referral data of the user the paywall holds ([user]): the code of the invite link
     * is the user's referralID. Without a user nothing is read.
     */
    fun fetchReferralData() {
        val current = user ?: return
        referralData.value = listOf(GetReferralDataResponse(current.referralID))
    }

    /** The user's referral data ([fetchReferralData]), read once for the referral screen's observer. */
    fun fetchReferralInfo(): LiveData<List<GetReferralDataResponse>> = liveData {
        fetchReferralData()
        emit(referralData.value)
    }

    /**
     * Tells the referral sheet its data through [dispatchFlow]: loading on, then the data (or the
     * failure when the paywall holds no user), then loading off.
     */
    fun fetchReferralPayouts() {
        // Dispatched, not run at once: the sheet asks before it starts collecting dispatchFlow, which keeps no events.
        viewModelScope.launch(Dispatchers.Main) {
            dispatchFlow.emit(PaywallDispatch.Navigate(PaywallDispatchEvent.ToGetReferralPayouts, true))
            fetchReferralData()
            if (user != null) {
                dispatchFlow.emit(PaywallDispatch.Navigate(PaywallDispatchEvent.ToGetReferralPayoutsSuccess, referralData.value))
            } else {
                dispatchFlow.emit(PaywallDispatch.Navigate(PaywallDispatchEvent.ToGetReferralPayoutsError, "no user"))
            }
            dispatchFlow.emit(PaywallDispatch.Navigate(PaywallDispatchEvent.ToGetReferralPayouts, false))
        }
    }

    // ---- The loaders the paywall's liveData blocks and coroutines go through ----

    /** The store's billing, whose load() answers the paywall's products (LiveDataFlowEmitter). */
    val billingHelper: PurchaseRepository get() = purchaseRepository

    /** The coupons, whose load() answers the stored temporary discount (LiveDataAltFlowEmitter). */
    val couponRepository: DiscountRepository get() = discountRepository

    /** The coupon lookup whose successful answer ResponseLoader posts to [couponLiveData]. */
    val logger: DiscountRepository get() = discountRepository

    /** Where the user's referral payouts are read from (ReferralPayoutsFetch). */
    val productMapper: ReferralRepository get() = referralRepository

    /** Where the user's own referral code is read from (ProductFlowCollector). */
    val paywallMapper: DiscountRepository get() = discountRepository

    /** The user's referral payouts as last read (ReferralPayoutsFetch); empty until read. */
    val referralPayouts = androidx.compose.runtime.mutableStateOf<List<com.dalrivo.technologies.Draleto.refactor.data.remote.models.ReferraPayouts>>(emptyList())

    companion object {
        /**
         * [startPurchase] in the compiled form the change-plan rows call it (PlanPagerFunction: the view
         * model first, onFinished left at its default): the store's purchase flow for [product] from
         * [activity], replacing the user's subscription as [replacementMode] says.
         */
        @JvmStatic
        fun startPurchaseFlow(viewModel: PaywallViewModel, activity: Activity, product: ProductBillingClient, replacementMode: Int) =
            viewModel.startPurchase(activity, product, replacementMode)
    }
}

/** Preference key of the product ids bought from the offer screens (PaywallViewModel.saveProductIdToTransactions). */
const val KEY_TRANSACTIONS_PRODUCT_IDS = "TRANSACTIONS_PRODUCT_IDS"

/** Sets the flow's value (BillingPriceLoader: the store's answer that the expired view reads, [PaywallViewModel.uiFlow]). */
internal fun kotlinx.coroutines.flow.MutableStateFlow<Any?>.update(value: Any?) {
    this.value = value
}
