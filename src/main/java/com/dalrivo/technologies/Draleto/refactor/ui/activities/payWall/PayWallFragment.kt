/*
 * Shows the paywall screen. Its launch options come from the fragment arguments and are read
 * lazily on first use. Its state lives in a PaywallViewModel scoped to the activity, so every
 * fragment of that activity that asks for it gets the same instance. onCreateView builds the
 * binding from the inflated layout and onDestroyView clears it, so view work goes through
 * binding?.let. setupViews runs in order: source analytics, onboarding side effects, discount
 * choice, coupon flag, initPaywall, reviews, Compose content, special-offer events, then the
 * referral code.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.edit
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentCoachBinding
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PaywallReviews
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments
import app.locale.OnboardingStep
import app.locale.PlanEventType
import app.locale.SpecialOffer
import app.ui.actions2.setVisible
import app.priveria.ui.PriveRiaMethod
import helpers.PaywallActions
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.observers.DispatchCollector
import logSimpleEvent
import app.onboarding2.OnBoardingViewModel
import app.paywall2.PriveRiaSource
import app.paywall2.PayWallBaseFragment
import app.paywall2.PaywallViewModel
import app.billing.PaywallShareDataRepository
import utils.createStableList
import app.ui.actions2.ViewUtils.findChildViewById
import views.LayoutBookFragmentActionsBinding

class PayWallFragment : PayWallBaseFragment() {
    private val paywallViewModel by activityViewModels<PaywallViewModel>()

    /** [paywallViewModel] under the name the paywall's event collector (DispatchCollector kind 27) reads. */
    val viewModel: PaywallViewModel get() = paywallViewModel

    /** What the paywall content acts on (PayWallContentLambda): the view model and where it was opened from. */
    @JvmField
    val paywallActions = actions.PaywallActions({ paywallViewModel }) {
        // Returns true only for the two Tallaria sources and DRALETO_GEASS, the same test
        // setupViews stores in isTallariaOrDraleto.
        paywallSource == PlanEventType.TALLARIA_VOICE || paywallSource == PlanEventType.TALLARIA_TEXT || paywallSource == PlanEventType.DRALETO_GEASS
    }
    private var temporaryDiscount: TemporaryDiscount? = null
    private val onboardingViewModel by viewModels<OnBoardingViewModel>()
    /**
     * Cleared when the view is destroyed and by autoScrollTask once the binding is gone.
     */
    private var isAutoScrollActive = false

    /**
     * The key is a string resource, not a literal; a missing bundle or key gives false.
     */
    private val isOnboardingFlow by lazy {
        this.arguments?.getBoolean(getString(R.string.onboardingFlow)) ?: false
    }

    private val onboardingPaywallFlag by lazy {
        arguments?.getBoolean(
            getString(R.string.bundle_onboarding_paywall_flag),
            false
        ) ?: false
    }

    private val isSpecialOfferEnabled by lazy {
        this.arguments?.getBoolean("isSpecialOfferEnabled", false) ?: false
    }

    private val isTallariaDiscountEnabled by lazy {
        arguments?.getBoolean(
            getString(R.string.isTallariaDiscountEnabled),
            false
        ) ?: false
    }

    /**
     * Precondition: "paywallComesFrom" must hold a PlanEventType. With a non-safe cast, a missing
     * value throws on first access, and setupViews reads it first thing.
     */
    private val paywallSource by lazy {
        arguments?.getSerializable("paywallComesFrom") as PlanEventType
    }

    private val shouldRedeemCoupon by lazy {
        this.arguments?.getBoolean("RedeemCupon", false) ?: false
    }

    private val specialOffer by lazy {
        this.arguments?.getSerializable("specialOfferLocale") as? SpecialOffer
    }

    @Inject
    lateinit var paywallShareDataRepository: PaywallShareDataRepository

    /**
     * requireNotNull throws IllegalArgumentException on first access if the bundle or the
     * "purchaseArguments" parcelable is absent. setupViews reaches it through initPaywall and the
     * referral code.
     */
    private val purchaseArguments by lazy<PurchaseArguments> {
        requireNotNull(
            arguments?.let {
                BundleCompat.getParcelable(it, "purchaseArguments", PurchaseArguments::class.java)
            }
        )
    }

    /**
     * Nullable: only the onboarding branch reads it, and only for its useCase.
     */
    private val user by lazy<User?> {
        this.arguments
            ?.let { BundleCompat.getParcelable(it, "user", User::class.java) }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentCoachBinding? = null

    /** Set once the first products answer was handled (CallbackDispatcher kind 14). */
    var productsHandled = false

    /** The activity's paywall view model, which also loads the store's products. */
    fun getBillingViewModel(): PaywallViewModel = paywallViewModel

    private val autoScrollTask = Runnable {
        if (binding == null) {
            isAutoScrollActive = false
        }
    }


    init {
        val currentDate = Date().time

        var arrayList = ArrayList<Any>()
        registerForActivityResult(X(false)) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // missingId is set before each lookup, so if one fails it holds the first view that was
        // not found. For example, if composeView and layoutContainer exist but guideline does not,
        // the thrown message names the guideline's resource name.
        val rootView = inflater.inflate(R.layout.fragment_coach, container, false)
        // Id of the view that is checked next; reported if it is missing
        var missingId = R.id.composeView
        if ((findChildViewById(rootView, R.id.composeView) as ComposeView?) != null) {
            missingId = R.id.layoutContainer
            val viewContainer = findChildViewById(rootView, R.id.layoutContainer) as ComposeView?
            if (viewContainer != null) {
                missingId = R.id.guideline
                if ((findChildViewById(rootView, R.id.guideline) as Guideline?) != null) {
                    missingId = R.id.card_actions
                    val layoutAction = findChildViewById(rootView, R.id.card_actions)
                    if (layoutAction != null) {
                        val actionsBinding = LayoutBookFragmentActionsBinding.bind(layoutAction)
                        // The root is cast to ConstraintLayout, so the layout's root must be one;
                        // the same object is returned as the fragment's view.
                        val layout = rootView as ConstraintLayout
                        binding = FragmentCoachBinding(layout, viewContainer, actionsBinding)
                        return layout
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isAutoScrollActive = false

        // Dropping the binding after the view is gone makes later binding?.let calls no-ops
        // instead of touching a dead view.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        Log.d("AUTOSCROLL", "STOP AUTO SCROLL")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // The layoutActions group is made visible as soon as the view exists.
            it.layoutActions.groupActions.setVisible(true)
        }
        paywallViewModel.obsUiState().observe(viewLifecycleOwner) {
        }
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, not the view's, so collection follows the
            // fragment's lifecycle.
            paywallViewModel.setupEvent.collect(DispatchCollector(this@PayWallFragment, 27))
        }

    }

    override fun setupListeners() {}

    override fun setupObservers() {}

    override fun setupViews() {
        when {
            // FASTINGS is matched by its value, while TALLARIA_VOICE is matched by equality. FASTINGS
            // is checked first.
            paywallSource.value == PlanEventType.FASTINGS.value -> {
                draletoAnalyticsManager.analytics().logSimpleEvent("fastingPaywall")

            }
            paywallSource == PlanEventType.TALLARIA_VOICE -> {
                Log.d("LogEvent", "========== logevent setTallariaVoicePaywall =========")
                draletoAnalyticsManager.analytics().logSimpleEvent("tallariaVoicePaywall")
            }
        }

        val isOnboardingPaywall = onboardingPaywallFlag
        val isOnboarding = isOnboardingFlow
        // Everything in this block runs only when the onboarding paywall flag was passed true.
        if (isOnboardingPaywall) {
            val useCase = user?.useCase
            onboardingViewModel.logOnBoardingEvent(OnboardingStep.ONBOARDING_PAYWALL)
            (activity as? FragmentActivity)?.onBackPressedDispatcher?.addCallback(
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                    }
                }
            )
            // Only users whose useCase is "trackCalories" get the Tallaria tutorial marked done
            // with "paywall"; a null user or useCase skips it.
            if (useCase == "trackCalories") {
                Log.d("FLOWTRACK", "isTutorialTallariaDone SIGNUP")
                mSharedPreferences.setIsTutorialTallariaDone("paywall")
            }
            draletoAnalyticsManager.onBoardingPaywall()
            mSharedPreferences.setHasLosingBenefits(true)
            mSharedPreferences.setPhoneVibrationEnabled(true)
            // A pending family-plan result is handled once. JOIN_MEMBER raises the error flag and
            // clears the state. FULL or ALREADY_PREMIUM show the bottom sheet and leave the state
            // set. Any other value is just cleared.
            paywallShareDataRepository.purchaseState.value?.let { state: PriveRiaMethod ->
                if (state  == PriveRiaMethod.FAMILY_PLAN_JOIN_MEMBER) {
                    paywallViewModel.setErrorFlag(true)
                    paywallShareDataRepository.setPurchaseState(null)

                }
                else if (state == PriveRiaMethod.FAMILY_PLAN_FULL || state == PriveRiaMethod.FAMILY_PLAN_ALREADY_PREMIUM) {
                    PriveRiaBottomSheet.newInstance(
                        method = state,
                        source = PriveRiaSource.PAYWALL
                    ).also { sheet ->
                        sheet.show(parentFragmentManager, "")
                    }

                } else {
                    paywallShareDataRepository.setPurchaseState(null)
                }
            }

        }
        // Outside the onboarding paywall, the onboarding flow alone also sets the losing-benefits
        // flag.
        if (isOnboarding) mSharedPreferences.setHasLosingBenefits(true)
        Log.d("PAYWALLCOMESFROM", "mPaywallComesFrom ${paywallSource}")


        // A discount is only picked while the offer explanation has not been shown.
        if (!mSharedPreferences.isShowOfferExplation()) {

            // Discount types 7 and 8 only apply when the Tallaria discount is enabled
            val discount = when {

                // Example: a discount of type 7 with isTallariaDiscountEnabled false matches no
                // branch and gives null. Type 6 is kept no matter what the flag is.
                paywallViewModel.temporaryDiscount.value?.type == 6 -> {
                    paywallViewModel.temporaryDiscount.value
                }


                paywallViewModel.temporaryDiscount.value?.type == 7
                    && isTallariaDiscountEnabled
                -> paywallViewModel.temporaryDiscount.value

                paywallViewModel.temporaryDiscount.value?.type == 8
                    && isTallariaDiscountEnabled
                -> paywallViewModel.temporaryDiscount.value

                else -> null
            }

            this@PayWallFragment.temporaryDiscount= discount


            discount?.let {

                it.endDate.time
                discount.startDate.time

            }
        }

        // Writing false into the activity's intent means a later read of "RedeemCupon" from that
        // intent no longer sees true. The confirm dialog is then requested.
        if (shouldRedeemCoupon) {
            activity?.intent?.putExtra("RedeemCupon", false)
            paywallViewModel.setShowConfirm(true)
        }
        // Runs before the Compose content is set below, so the screen starts from a view model set
        // up with these purchase arguments.
        paywallViewModel.initPaywall(
            arguments = purchaseArguments,
            fragment = this,
        )

        val isTallariaOrDraleto = paywallSource == PlanEventType.TALLARIA_VOICE || paywallSource == PlanEventType.TALLARIA_TEXT || paywallSource == PlanEventType.DRALETO_GEASS

        // Reviews load only when obsSuccess already holds a value. reviews.json is parsed by Gson
        // into PaywallReviews, passed with that value to fetchReviews, and the result is stored in
        // mainRefresh as a stable list.
        paywallViewModel.obsSuccess.value?.let { user ->
            val jsonString = PaywallActions(paywallViewModel.appContext).readPacket("reviews.json")
            val reviews = Gson().fromJson(jsonString, Array<PaywallReviews>::class.java)
            val reviewsInfo = PaywallReviews.fetchReviews(reviews.toList(), user)
            paywallViewModel.mainRefresh.value = reviewsInfo.createStableList()
        }

        binding?.let {
            // With no binding, no content is set.
            it.composeView.setContent {

                CareScreenContent(
                    viewModel = paywallViewModel,
                    isTallariaOrDraleto = isTallariaOrDraleto,
                )

            }
        }

        // For each offer kind, the analytics event fires only while its "shown" preference is
        // true, and the flag is then reset to false. A repeat visit therefore logs nothing until
        // something sets it true again. COMEBACK resets its flag through setWelcomeOfferShown; the
        // others edit preferences directly.
        specialOffer?.let { offer ->
            val temporaryDiscount = paywallViewModel.temporaryDiscount.value
            Log.d("VALIDATE_DAY_COMPLETED", "special offer $offer temporartOffer $temporaryDiscount")

            when {
                offer == SpecialOffer.COMEBACK
                    && mSharedPreferences.preferences.getBoolean("isWelcomeOfferShown", false) -> {
                    draletoAnalyticsManager.showOfferWelcomeBack()
                    mSharedPreferences.setWelcomeOfferShown(false)

                }

                offer == SpecialOffer.HEAVY_USER
                    && mSharedPreferences.preferences.getBoolean("isHeavyUserOffershown", false) -> {
                    mSharedPreferences.preferences.edit {
                        putBoolean("isHeavyUserOffershown", false).apply()
                    }
                    draletoAnalyticsManager.showOfferHeavyUser()
                }

                offer == SpecialOffer.DAY_COMPLETED
                    && mSharedPreferences.preferences.getBoolean("isDayCompletedOffershown", false) -> {
                    mSharedPreferences.preferences.edit {
                        putBoolean("isDayCompletedOffershown", false).apply()
                    }
                    draletoAnalyticsManager.showOfferDayCompleted()
                }

            }
            // This runs for any offer, whether or not an event was logged: the offer is copied
            // into the current UI state.
            paywallViewModel.updateUiState(
                paywallViewModel.paywallUiState.value.copy(
                    specialOffer = specialOffer
                )
            )

        }

        // A null referral code posts nothing.
        purchaseArguments.referralCode?.let {
            paywallViewModel.referralCodeLiveData.post(it)
        }



    }





}
