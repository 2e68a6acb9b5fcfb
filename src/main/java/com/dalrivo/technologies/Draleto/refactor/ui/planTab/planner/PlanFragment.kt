/*
 * Shows the plan screen: a pager of weeks above a pager of days, a header with profile picture and
 * menu, and a summary that shows either calorie and macro progress or micronutrients for a daily
 * record. onCreateView inflates the binding, onViewCreated wires the daily-record flow and
 * classifies the device, and the overridden setupViews, setupObservers and setupListeners hooks
 * build the pagers, attach LiveData observers and launch flow collectors. Most reactions are
 * handed to numbered callback objects that receive this fragment. State lives in the
 * activity-scoped PlannerViewModel and the inherited mUserViewModel and mSharedPreferences, and
 * setupViews reads planDataLiveData and dailyRecordLiveData with !!, so both must hold values
 * before it runs. onDestroyView detaches the adapters, posts null to several LiveData and points
 * the view model back at today.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner

import account.AccountViewModel
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import callbacks.LazyValues
import callbacks.StaticCallbacks
import app.progress.CheckInViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.listener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ServiceFailureListener
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordWeek
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.referralFragment.dataclass.ReferralDays
import app.plan.actions.ConfigurationPlanViewModel
import app.binding.PlanFragmentBinding
import app.util.dates.AppUtils as DateUtils
import app.planner.PlanPageChangeListener as DayPageCallback
import devicestorage.DevicePreferences
import app.paywall2.PaywallViewModel
import app.exercises.PlanExerciseViewModel
import priveria.coroutines.PriveRiaViewModel
import fasting.FastingViewModel
import formatting.AppUtils
import helpers.SwipeTouchListener
import helpers.isDarkModeEnabled
import helpers.setLoadingVisible
import helpers.setNavigationVisible
import helpers.setThrottledClickListener
import app.ui.actions2.setVisible
import app.ui.actions2.showAlertDialog
import app.recipe.detail.ImageLoadListener
import app.dispatch4.MultiRoleAdapter as InsetsListeners
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.observeChanges
import livedata.observeEvent
import numbers.orZero
import observers.FunctionObserver
import app.plan.ui.PlannerPagerAdapter
import plan.BannerCollector
import plan.BasePlanFragment
import plan.DayCollector
import plan.EmptyLayoutListener
import app.planner2.ClickDispatcher as MenuClickListener
import plan.MenuEventsCollector
import plan.MenuStateCollector
import plan.NutritionCollector
import plan.PivotDailyRecordObserver
import app.planner2.PlanMenuClickListener as PlanClickListener
import plan.PlanComposables
import plan.PlanEventsCollector
import app.planner2.PlanFragmentAction as PlanFragmentActions
import app.planner2.PlanFragmentObserver as PlanFragmentCallbacks
import plan.PlanLayoutCollector
import plan.PlanLayoutListener
import app.planner2.PlanFragmentObserver2 as PlanLiveDataCallbacks
import app.planner2.OwnerFragmentState as PlanMenuCallbacks
import plan.PlanProgressCollector
import app.planner2.PlanActivityResultHandler as PlanResultCallback
import app.planner2.PlanStateCollector
import plan.PlanUpdatesCollector
import app.planner2.PlannerViewModel
import app.planner2.PlanPopupDismissListener as PopupDismissListener
import plan.PremiumCollector
import plan.ReferralCollector
import plan.StartupCollector
import plan.StreakCollector
import plan.UiEventsCollector
import plan.UserCollector
import app.planner2.ViewPagerAnimatorListener
import plan.WeekCollector
import plandata.EmptyState
import app.meal.suggestions.RechangeViewModel
import app.referral.ReferralBottomSheet
import results.FragmentResultCallbacks
import plansync.PlanSyncViewModel
import tasks.SuccessListenerAdapter
import app.dialog.ShareAsTemplateViewModel
import app.helpers.AppHelpers
import utils.FitiaUtils
import app.helpers.PermissionsManager
import app.menu.WeeklyBottomSheetFragment
import app.callbacks3.PageChangeDispatcher as WeekPageCallback
import java.util.Date

class PlanFragment : BasePlanFragment() {
    /**
     * Set in onCreateView and read with !! everywhere else, so any method that touches the views
     * must run between onCreateView and the end of onDestroyView.
     */
    var binding: PlanFragmentBinding? = null
    var isViewReady = false
    /**
     * Holds the day pager's adapter built in setupViews; onDestroyView sets it to null together
     * with the pager's adapter.
     */
    var dailyRecordAdapter: PlannerPagerAdapter? = null
    lateinit var mDraletoUtilsRefactor: FitiaUtils
    lateinit var permissionsManager: PermissionsManager
    var bottomSheetStateManager: BottomSheetStateManager? = null
    var selectedDayIndex: Int? = null
    var selectedWeekIndex: Int? = null
    var isAnimating = false
    /**
     * Cancelled at the end of onDestroyView if set.
     */
    var pendingJob: Job? = null
    /**
     * Both popups are dismissed and cleared through dismissPopups; setupViews attaches a dismiss
     * listener only if this one is already non-null at that moment.
     */
    var popupWindow: PopupWindow? = null
    var secondaryPopupWindow: PopupWindow? = null
    /**
     * Replaced on every observePivotDailyRecord call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pivotDailyRecord: PivotDailyRecordObserver
    var isPagerInitialized = false

    /**
     * The getter gets its own JVM name so that the explicit getPlanViewModel() function below does
     * not clash with the property getter.
     */
    @get:JvmName("planViewModelValue")
    val planViewModel: PlannerViewModel by activityViewModels()

    val discountViewModel: PaywallViewModel by activityViewModels()

    /**
     * Not a delegate: the property holds the Lazy itself, so callers reach the view model through
     * .value, as onViewCreated does with syncViewModel.
     */
    val subscriptionViewModel = activityViewModels<PriveRiaViewModel>()

    private val configurationViewModel: ConfigurationPlanViewModel by activityViewModels()

    private val checkInViewModel: CheckInViewModel by activityViewModels()

    val syncViewModel = activityViewModels<PlanSyncViewModel>()

    /**
     * viewModels scopes this one to the fragment itself, unlike the activity-scoped ones around
     * it.
     */
    val accountViewModel = viewModels<AccountViewModel>()

    private val exerciseViewModel: PlanExerciseViewModel by activityViewModels()

    val settingsViewModel = activityViewModels<FastingViewModel>()

    val premiumViewModel = activityViewModels<ShareAsTemplateViewModel>()

    val bannerViewModel = activityViewModels<RechangeViewModel>()

    private val lazyDefaults by lazy(LazyValues(1))

    /**
     * Built on first access by running PlanFragmentActions(this, 0) and casting its result; the
     * cast throws ClassCastException if that action returns anything else. The JVM name avoids a
     * clash with getComposeParams().
     */
    @get:JvmName("composeParamsValue")
    val composeParams: ComposeParams by lazy { PlanFragmentActions(this, 0)() as ComposeParams }

    /**
     * Activity-result launchers are registered while the fragment is constructed, as the Activity
     * Result API requires; the four launchers differ only in the PlanResultCallback index that
     * handles their result.
     */
    val startGalleryImportForResult = registerForActivityResult(X(false), PlanResultCallback(this, 0))

    /** The quick-record day screen opened from a day of the plan; a RESULT_OK reads the day again. */
    val pickerLauncher = registerForActivityResult(X(false), PlanResultCallback(this, 1))

    val registerUserImportForResult = registerForActivityResult(X(false), PlanResultCallback(this, 2))

    val registerUserNameImport = registerForActivityResult(X(false), PlanResultCallback(this, 3))

    /**
     * Given to the day pager's inner RecyclerView in setupViews so its pages draw their item views
     * from one pool.
     */
    val sharedRecycledPool = RecyclerView.RecycledViewPool()

    /**
     * Dismisses the secondary popup before the main one, then drops both references so a second
     * call does nothing.
     */
    fun dismissPopups() {
        secondaryPopupWindow?.dismiss()
        popupWindow?.dismiss()
        secondaryPopupWindow = null
        popupWindow = null
    }

    /**
     * Plain accessor for the lazy composeParams; the first call builds it.
     */
    fun getComposeParams(): ComposeParams {
        return composeParams
    }

    // Its own JVM name: getDiscountViewModel() is already the getter of the property discountViewModel.
    @JvmName("requireDiscountViewModel")
    fun getDiscountViewModel(): PaywallViewModel {
        return discountViewModel
    }

    /**
     * Returns the activity-scoped planner view model; every other method goes through this
     * accessor.
     */
    fun getPlanViewModel(): PlannerViewModel {
        return planViewModel
    }

    /**
     * Builds the screen from data already held in the view model: signs the user in or out of the
     * loading path, sets up the week and day pagers at the current week and day, loads the profile
     * picture, sets the Compose header, banner and footer, and logs several analytics events.
     * Without a user view model it restarts at SplashActivity and returns before touching any
     * view.
     */
    override fun setupViews() {
        if (mUserViewModel == null) {
            val dataEntryFlow = getPlanViewModel().dailyRecordLiveData.value
            val intent = Intent(requireContext(), SplashActivity::class.java)
            startActivity(intent)
            activity?.finish()
            return
        }

        // Throws if dailyRecordLiveData holds no value; this record decides which day page opens
        // first.
        val dailyRecord = getPlanViewModel().dailyRecordLiveData.value!!

        val isLogged = FirebaseAuth.getInstance().currentUser != null
        Log.d("AuthCheck", "isLogged$isLogged")

        // A signed-out user only restarts the loading job; a signed-in one gets an empty document
        // with a generated ID written under Usuarios/<userID>/medallas.
        if (!isLogged) {
            getPlanViewModel().relaunchLoadingJob()
        } else {
            val mUserViewModel = mUserViewModel
            if (mUserViewModel != null) {
                val task = FirebaseFirestore.getInstance()
                    .collection("Usuarios")
                    .document(mUserViewModel.userID)
                    .collection("medallas")
                    .document()
                    .set(HashMap<String, Any>())
                // Success goes to a static callback; failure goes to ServiceFailureListener with
                // this fragment.
                task.addOnSuccessListener(SuccessListenerAdapter(StaticCallbacks(6)))
                    .addOnFailureListener(ServiceFailureListener(this, 1))
            }
        }

        // Throttled to one click per 1000 ms, tied to the view lifecycle.
        setThrottledClickListener(1000L, binding!!.actionIcon, viewLifecycleOwner, PlanFragmentCallbacks(this, 21))
        setThrottledClickListener(1000L, binding!!.titleText, viewLifecycleOwner, PlanFragmentCallbacks(this, 22))

        // The registration date is turned into a week-year code and matched against the plan's
        // weeks; indexOfFirst gives -1 when no week matches.
        val realRegistrationDate = getPlanViewModel().dailyRecordLiveData.value!!.realRegistrationDate
        val weekYearCode = DailyRecordWeek.fetchWeekYearCode(realRegistrationDate)
        val startIndex = getPlanViewModel().planDataLiveData.value!!.getDailyRecordsByWeek().indexOfFirst {
            it.getWeekYearCode() == weekYearCode }

        println("INDEXX $startIndex")

        // Adapter type 0 pages over weeks and type 1, further down, over days; both use the child
        // fragment manager and this fragment's lifecycle.
        val weekAdapter = PlannerPagerAdapter(childFragmentManager, lifecycle, 0)
        weekAdapter.items = mPlanViewmodel.planDataLiveData.value!!.getDailyRecordsByWeek()
        binding!!.weeksPager.adapter = weekAdapter

        // Jumps straight to the week without a smooth scroll, so the page callback registered next
        // does not see scroll events from this jump.
        binding!!.weeksPager.setCurrentItem(startIndex, false)

        binding!!.weeksPager.registerOnPageChangeCallback(WeekPageCallback(this, 6))

        val context = requireContext()
        binding!!.menuImage.setOnClickListener(MenuClickListener(this, context, 0))

        // Only affects a popup that already exists at this point; popups built later do not get
        // this listener here.
        popupWindow?.setOnDismissListener(PopupDismissListener(this, 0))
        println("mUserViewModel!!.pictureURL ${mUserViewModel!!.pictureURL}")

        // An empty pictureURL makes Glide load a drawable resource instead; the same resource is
        // also the error image, so a failed download still shows a placeholder inside the circle
        // crop.
        Glide.with(requireContext())
            .asDrawable().load(
            mUserViewModel!!.pictureURL.ifEmpty { 2131232145 })
            .circleCrop()
            .listener(ImageLoadListener(this, 4))
            .error(2131232145)
            .into(binding!!.profileImage)

        setThrottledClickListener(1000L, binding!!.profileImage, viewLifecycleOwner, PlanFragmentCallbacks(this, 23))

        getPlanViewModel().shareLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 24), 13))
        getPlanViewModel().dialogLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 25), 13))

        binding!!.summaryLayout.setOnClickListener(PlanClickListener(this, 0))

        // The summary is bound right away if a current record is already known, instead of waiting
        // for an observer.
        if (mCurrentDailyRecordViewModelUpdated != null) {
            bindByDisplayMode(mCurrentDailyRecordViewModelUpdated!!)
        }

        // mDraletoUtilsRefactor must be assigned before setupViews runs; otherwise this throws, as
        // a lateinit read would.
        if (!::mDraletoUtilsRefactor.isInitialized) {
            throw UninitializedPropertyAccessException("lateinit property mDraletoUtilsRefactor has not been initialized")
        }
        // keyDarkMode maps 0 to follow-system, 1 to light and 2 to dark; any other stored value
        // leaves the night mode as it was.
        when (getPlanViewModel().getMSharedPreferencesDraleto().preferences.getInt("keyDarkMode", 0)) {
            0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        // Builds today's record ID for this user so only today's page starts with its DailyRecord
        // filled in. For example, with seven plan days and today third, items 0, 1 and 3 to 6
        // carry only their ID and a null record.
        val todayId = DailyRecordModel.generateDailyRecordIDModel(Date(), mUserViewModel!!.userID)
        val mealItems = ArrayList(getPlanViewModel().planDataLiveData.value!!.getDailyRecordPlanData().map { dailyRecordPlanData ->
            if (todayId == dailyRecordPlanData.dailyRecord.dailyRecordID) {
                DailyRecordData(dailyRecordPlanData.dailyRecord, dailyRecordPlanData.dailyRecord.dailyRecordID)
            } else {
                DailyRecordData(null, dailyRecordPlanData.dailyRecord.dailyRecordID)
            }
        })

        // The view model's current ID is set to the record from dailyRecordLiveData, which may
        // differ from today.
        getPlanViewModel().setCurrentDailyRecordId(dailyRecord.dailyRecordID)

        val dayAdapter = PlannerPagerAdapter(childFragmentManager, lifecycle, 1)
        dayAdapter.items = mealItems
        dailyRecordAdapter = dayAdapter
        // Same indexOfFirst rule as the weeks: -1 when the record is not in the plan data.
        val indexCurrentDailyRecord = getPlanViewModel().planDataLiveData.value!!.getDailyRecordPlanData().indexOfFirst { it.dailyRecord.dailyRecordID == dailyRecord.dailyRecordID }
        println("indexCurrentDailyRecord $indexCurrentDailyRecord")

        // Shared with the page callback registered below
        val recyclerView = Ref.ObjectRef<RecyclerView?>()

        // ViewPager2 keeps its pages in an inner RecyclerView child; the first one found goes into
        // the shared Ref for the page callback.
        for (i in 0 until binding!!.daysPager.childCount) {
            val child = binding!!.daysPager.getChildAt(i)
            if (child is RecyclerView) {
                recyclerView.element = child
                break
            }
        }

        // Clearing the item animator stops change animations when a day page is rebound.
        recyclerView.element?.itemAnimator = null

        binding!!.daysPager.adapter = dailyRecordAdapter
        // Must come after the adapter is set, or there is no item to move to.
        binding!!.daysPager.setCurrentItem(indexCurrentDailyRecord, false)
        println("======== SETTING CURRENT ITEM ======== ")
        binding!!.daysPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        // Acceder a la propiedad privada mRecyclerView de ViewPager2
        val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        // Reflection reads the pager's private mRecyclerView field; a renamed field in the
        // ViewPager2 library makes getDeclaredField throw NoSuchFieldException here and stops
        // setupViews.
        field.isAccessible = true
        val recyclerView1 = field.get(binding!!.daysPager) as RecyclerView

        // Acceder a la propiedad privada a1 de RecyclerView
        val recyclerViewField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        recyclerViewField.isAccessible = true
        // The inner RecyclerView's touch slop is multiplied by 8, so a drag must travel much
        // further before it turns into a page swipe; for example, a slop of 24 px becomes 192 px.
        val touchSlop = recyclerViewField.get(recyclerView1) as Int
        recyclerViewField.set(recyclerView1, (touchSlop * 8.0f).toInt())

        // The listener gets the slop read before multiplying, not the enlarged one.
        recyclerView1.setOnTouchListener(SwipeTouchListener(touchSlop))
        // Looks at child 0 only; the pool is shared only if that first child is the RecyclerView.
        val viewPagerChild = binding!!.daysPager.getChildAt(0)
        if (viewPagerChild is RecyclerView) {
            viewPagerChild.setRecycledViewPool(sharedRecycledPool)
            Log.d("ViewPager2", "Shared RecycledViewPool has been set.")
        }

        // Receives the Ref filled above, so the callback sees the same inner RecyclerView.
        binding!!.daysPager.registerOnPageChangeCallback(DayPageCallback(recyclerView, this, 1))

        // Swiping is enabled and the loading flag cleared only once both pagers are set up.
        getPlanViewModel().setSwipeEnabled(true)
        getPlanViewModel().getUserRecommendations()
        setLoadingVisible(false)
        getPlanViewModel().isLoadingLiveData.value = false

        // The header content comes from PlanComposables(this, 1); the banner and footer below use
        // indexes 3 and 5.
        binding!!.headerComposeView.setContent(b1.c_2(1771835074, PlanComposables(this, 1), true))

        getPlanViewModel().sendTrackEventSuscriptionIfNeeded(mUserViewModel!!)

        getPlanViewModel().loadDataIfEmpty()

        binding!!.bannerComposeView.setContent(b1.c_2(1226542087, PlanComposables(this, 3), true))

        // A null result, which happens when there is no user view model, adds nothing; only an
        // explicit false adds the perfect week.
        val isPerfectWeekAdded = mUserViewModel?.isPerfectWeekAdded(Date())
        Log.d("PERFECTWEEK", "isPerfectWeekAdded $isPerfectWeekAdded")
        if (isPerfectWeekAdded == false) {
            getPlanViewModel().addPerfectWeek(Date(), true)
        }

        // The weekly sheet opens whenever the flag is true; onViewCreated writes the flag back to
        // false through updateWeeklyFlag.
        if (mSharedPreferences.preferences.getBoolean("ARGS_MUST_SHOW_WEEKLY", false)) {
            WeeklyBottomSheetFragment().show(parentFragmentManager, "StreaksBottomSheetTag")
        }

        // The referral sheet is skipped on the launch that comes from login, and for premium
        // users.
        val isFromLogin = activity?.intent?.getBooleanExtra("ARGS_IS_FROM_LOGIN", false) ?: false
        if (!isFromLogin && mUserViewModel != null) {
            if (!mUserViewModel!!.isPremium) {
                try {
                    val daysConnected = mPlanViewmodel?.planDataLiveData?.value?.getDailyRecordsConnected()
                    Log.d("REFERRALFREEACCOUNT", "daysConnected $daysConnected")
                    if (daysConnected != null) {
                        // The first generated referral day not yet shown is the one to show. It is
                        // marked as shown in the list stored in mSharedPreferences, matched by
                        // day, and saved before the sheet opens, so that day does not trigger the
                        // sheet again.
                        val referralDays = ReferralDays.generateReferralDays(daysConnected)
                        val shouldShowReferral = referralDays.firstOrNull { !it.isShown() }
                        Log.d("REFERRALFREEACCOUNT", "shouldShowReferral $shouldShowReferral referralDays $referralDays")

                        shouldShowReferral?.let {
                            val updatedReferralDays = ArrayList(mSharedPreferences.getReferralDays())
                            updatedReferralDays.firstOrNull { it.day == shouldShowReferral.day }?.setShown(true)
                            Log.d("REFERRALFREEACCOUNT", "referralDays updated $updatedReferralDays")
                            mSharedPreferences.saveReferralDays(updatedReferralDays)

                            val referralBottomSheet = ReferralBottomSheet()
                            referralBottomSheet.arguments = Bundle().apply {
                                putString("ARGS_SOURCE", "AUTOMATIC")
                            }
                            referralBottomSheet.show(parentFragmentManager, "")
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }

        // The argument is cleared as soon as it is read, so the feature opens only once for these
        // arguments. Only the two strings below navigate; any other value is dropped.
        arguments?.getString("ARGS_NAVIGATE_TO_FEATURE")?.let {
            arguments?.putString("ARGS_NAVIGATE_TO_FEATURE", null)
            if (it == "SHOW_TALLARIA_VOICE_FROM_DATABASE") {
                mMenuSharedViewModels.navigateToFeature("openTallariaVoice")
            } else if (it == "SHOW_GEASS_FROM_DATABASE") {
                mMenuSharedViewModels.navigateToFeature("openGeass")
            }
        }

        // Opens the coach screen whenever openFitiCoachInLastChat holds any value other than -1,
        // including when the key is missing and the default -1 is read.
        if (mSharedPreferences?.preferences?.getLong("openFitiCoachInLastChat", -1L) != -1L) {
            startActivity(Intent(requireContext(), DraletoCoachActivity::class.java))
        }

        // Logs the cancelled-subscription banner event only for premium users or when there is no
        // user. When the stored info is null, getDaysLeft is never reached, so nothing is logged;
        // daysLeft is cut to an Int.
        val userForCancelledBanner = mUserViewModel
        if (userForCancelledBanner == null || userForCancelledBanner.isPremium) {
            val cancelledInfo = mSharedPreferences.getSuscriptionCancelledInfo()
            if (cancelledInfo == null || cancelledInfo.isSubscriptionCancelled()) {
                mSharedPreferences.getSuscriptionCancelledInfo()?.getDaysLeft()?.let { days ->
                    val draletoAnalyticsManager = draletoAnalyticsManager
                    val bundle = Bundle()
                    bundle.putInt("daysLeft", days.toInt())
                    Log.d("LogEvent", "====== showBannerSuscriptionCancelled $bundle ======== ")
                    draletoAnalyticsManager.firebaseAnalytics.logEvent("showBannerSuscriptionCancelled", bundle)
                }
            }
        }

        // Same user check; the billing-retry event is logged with an empty bundle only when the
        // stored info says the subscription is in billing retry.
        val userForRetryBanner = mUserViewModel
        if (userForRetryBanner == null || userForRetryBanner.isPremium) {
            val cancelledInfo = mSharedPreferences.getSuscriptionCancelledInfo()
            if (cancelledInfo != null && cancelledInfo.isInBillingRetry()) {
                val draletoAnalyticsManager = draletoAnalyticsManager
                try {
                    Log.d("LogEvent", " ======= bannerBillingRetryShowed ==========")
                    val bundle = Bundle()
                    draletoAnalyticsManager.firebaseAnalytics.logEvent("bannerBillingRetryShowed", bundle)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }

        binding!!.footerComposeView.setContent(b1.c_2(-133663986, PlanComposables(this, 5), true))

        // The banner event fires when getGeassStatusInfo() reports enabled or available and
        // bannerDisplayed is still false; premium is false when there is no user.
        if (mSharedPreferences.getGeassStatusInfo()?.isEnabled() == true ||
            mSharedPreferences.getGeassStatusInfo()?.isAvailable() == true) {
            val geassStatus = mSharedPreferences.getGeassStatusInfo()
            if (geassStatus != null && !geassStatus.bannerDisplayed) {
                val draletoAnalyticsManager = draletoAnalyticsManager
                val isPremium = mUserViewModel?.isPremium ?: false
                val bundle = Bundle()
                bundle.putBoolean("premium", isPremium)
                Log.d("LogEvent", "========  geassBannerShow   =======")
                draletoAnalyticsManager.firebaseAnalytics.logEvent("geassBannerShow", bundle)
            }
        }

        // The startup collector runs on Dispatchers.IO in the fragment's lifecycleScope, so it
        // lives as long as the fragment, not just its view.
        lifecycleScope.launch(Dispatchers.IO, block = StartupCollector(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Shows the header, then attaches LiveData observers bound to viewLifecycleOwner and launches
     * flow collectors. Each numbered PlanFragmentCallbacks or PlanMenuCallbacks index selects the
     * reaction for one stream.
     */
    override fun setupObservers() {
        binding!!.topContainer.setVisible(true)
        binding!!.headerLayout.setVisible(true)

        getPlanViewModel().targetsLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 28), 13))

        // These collectors run in the fragment's lifecycleScope, not the view's, so they keep
        // running after onDestroyView until the fragment itself is destroyed.
        lifecycleScope.launch(block = PlanStateCollector(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = PlanEventsCollector(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = PlanUpdatesCollector(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = PlanProgressCollector(this, null) as suspend CoroutineScope.() -> Unit)

        // LiveData observers tied to viewLifecycleOwner are removed when the view is destroyed, so
        // a new view gets a new set on the next call.
        getPlanViewModel().planDataLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 6), 13))

        val headerLayoutListener = PlanLayoutListener(this, 0)
        // The header and summary layout listeners use indexes 0 and 1 of PlanLayoutListener.
        binding!!.headerLayout.viewTreeObserver.addOnGlobalLayoutListener(headerLayoutListener)

        val summaryLayoutListener = PlanLayoutListener(this, 1)
        binding!!.summaryLayout.viewTreeObserver.addOnGlobalLayoutListener(summaryLayoutListener)

        lifecycleScope.launch(block = PlanLayoutCollector(this, null) as suspend CoroutineScope.() -> Unit)

        getPlanViewModel().getFailureLiveData().observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 13), 13))
        getPlanViewModel().dailyRecordLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 14), 13))
        getPlanViewModel().isPlanLoadedLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 15), 13))
        getPlanViewModel().currentDayLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 16), 13))
        mMenuSharedViewModels.menuEventsLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 17), 13))

        lifecycleScope.launch(block = MenuStateCollector(this, null) as suspend CoroutineScope.() -> Unit)

        mMenuSharedViewModels.refreshLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 18), 13))

        lifecycleScope.launch(block = MenuEventsCollector(this, null) as suspend CoroutineScope.() -> Unit)

        getPlanViewModel().mealUpdatesLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 19), 13))
        getPlanViewModel().mealRemovalsLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 20), 13))
        mMenuSharedViewModels.navigationLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanMenuCallbacks(this, 3), 13))
        mMenuSharedViewModels.recommendationLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanMenuCallbacks(this, 4), 13))
        getDiscountViewModel().discountLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanMenuCallbacks(this, 7), 13))
        getDiscountViewModel().discountStatusLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 0), 13))
        mMenuSharedViewModels.syncLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 1), 13))
        // observeEvent is used here instead of observe, as for the meal-plan edit events.
        mMenuSharedViewModels.mealPlanEditLiveData.observeEvent(viewLifecycleOwner, PlanLiveDataCallbacks(this, 0))
        mMenuSharedViewModels.bannerLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 2), 13))

        lifecycleScope.launch(block = NutritionCollector(this, null) as suspend CoroutineScope.() -> Unit)

        getPlanViewModel().recipesLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 3), 13))

        lifecycleScope.launch(block = UiEventsCollector(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = WeekCollector(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = DayCollector(this, null) as suspend CoroutineScope.() -> Unit)

        getPlanViewModel().plannerEventsLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 4), 13))
        getPlanViewModel().microNutrientsLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 5), 13))
        getPlanViewModel().weekLoadStartLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 7), 13))
        getPlanViewModel().weekLoadEndLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 8), 13))
        getPlanViewModel().planSettingsLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 9), 13))
        getPlanViewModel().regenerationLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 10), 13))

        lifecycleScope.launch(block = StreakCollector(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = BannerCollector(this, null) as suspend CoroutineScope.() -> Unit)

        getPlanViewModel().streakLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 11), 13))
        mMenuSharedViewModels.userLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanFragmentCallbacks(this, 12), 13))

        lifecycleScope.launch(block = UserCollector(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = PremiumCollector(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = ReferralCollector(this, null) as suspend CoroutineScope.() -> Unit)
        // Fasting state is collected by a top-level function given this fragment, in the same
        // fragment-scoped coroutine scope.
        lifecycleScope.launch { app.planner2.collectFastingState(this@PlanFragment) }

        // The failure observer is set up last, after every other stream is attached.
        setupFailureObserver(getPlanViewModel())
    }

    /**
     * Registers the NAVIGATE_TO_DATABASE fragment result handler, the date click and a throttled
     * toggle click.
     */
    override fun setupListeners() {
        setFragmentResultListener("NAVIGATE_TO_DATABASE", FragmentResultCallbacks(this, 13))

        binding!!.dateText.setOnClickListener(PlanClickListener(this, 1))

        setThrottledClickListener(1000L, binding!!.toggleLayout, viewLifecycleOwner, PlanFragmentCallbacks(this, 26))
    }

    /**
     * Inflates the binding; the !! reads elsewhere rely on this having run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("SaveState", "onCreateView plan")
        binding = PlanFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Attaches insets handling, hides the content behind a shimmer while the plan is not loaded,
     * wires the combined daily-record flow, and stores a device tier before counting the visit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root, InsetsListeners(22))

        Log.d("SaveState", "onViewCreated plan")
        // Only an explicit false shows the shimmer; a null value leaves the content visible.
        if (getPlanViewModel().isPlanLoadedLiveData.value == false) {
            binding!!.shimmerLayout.setVisible(true)
            binding!!.contentLayout.visibility = View.INVISIBLE
        }
        // Combines the shared user LiveData with the sync view model's successSync; the combined
        // LiveData may be null, in which case nothing is observed.
        getPlanViewModel().setupDailyRecordFlow(mMenuSharedViewModels.userLiveData, syncViewModel.value.successSync)
        getPlanViewModel().combinedDailyRecordLiveData?.observeChanges(viewLifecycleOwner, PlanLiveDataCallbacks(this, 1))
        mSharedPreferences.updateWeeklyFlag(false)

        val context = requireContext()
        // The smallest side in dp decides the branch. For example, 1080 x 2400 px at density 2.625
        // gives 411.4 and 914.3 dp, so 411.4 < 600 and the phone branch runs.
        val displayMetrics = context.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels.toFloat()
        val density = displayMetrics.density
        val smallestWidthDp = Math.min(widthPixels / density, displayMetrics.heightPixels / density)
        if (smallestWidthDp >= 600f) {
            val bundle = Bundle().apply {
                putString("device", FitiaUtils.getDeviceName())
                putString("screenSize", smallestWidthDp.toString())
            }
            FirebaseAnalytics.getInstance(context).logEvent("low_cost_device_tablet", bundle)
        } else {
            // Memory and internal storage are converted from bytes to MiB by dividing by 1024 *
            // 1024.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val totalMemory = memoryInfo.totalMem / (1024 * 1024)
            val stat = StatFs(Environment.getDataDirectory().path)

            val totalInternalStorage = stat.blockCountLong * stat.blockSizeLong / (1024 * 1024)

            val numberOfCores = Runtime.getRuntime().availableProcessors()

            println(
                "numberOfCores $numberOfCores screenWidth${displayMetrics.widthPixels}" +
                        " totalMemory $totalMemory"
            )

            // Both limits must be passed to count as the higher tier. For example, 6 GiB of RAM is
            // 6144 MiB > 4000 and 64 GB of storage is about 61035 MiB > 32000, so USER_DEVICE
            // becomes false; failing either limit stores true.
            val deviceType = if (totalMemory > 4000 && totalInternalStorage > 32000) {
                DevicePreferences.getDefaultPreferences(context)
                    .edit().putBoolean("USER_DEVICE", false).apply()
                val bundle = Bundle().apply { putString("device", FitiaUtils.getDeviceName()) }
                FirebaseAnalytics.getInstance(context).logEvent("high_cost_device", bundle)
                "Gama media/alta"
            } else {
                DevicePreferences.getDefaultPreferences(context)
                    .edit().putBoolean("USER_DEVICE", true).apply()
                val bundle = Bundle().apply { putString("device", FitiaUtils.getDeviceName()) }
                FirebaseAnalytics.getInstance(context).logEvent("low_cost_device", bundle)
                "Gama baja"
            }

            println("deviceType $deviceType")
        }
        mSharedPreferences.apply {
            // The counter starts from a default of -1, so the first visit stores 0 and the third
            // stores 2.
            val times = preferences.getInt("countTimesInPrincipalFragment", -1) + 1
            preferences.edit().putInt("countTimesInPrincipalFragment", times).apply()
        }

        setNavigationVisible(true)
    }

    /**
     * Removes observers, cancels the loading job, detaches both pager adapters and resets shared
     * view-model state so the next view starts from today.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        println("ONDESTROYYYY")
        getPlanViewModel().planDataLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().shouldReloadLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().getFailureLiveData().removeObservers(viewLifecycleOwner)
        getPlanViewModel().dailyRecordLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().isPlanLoadedLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().currentDayLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().mealUpdatesLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().mealRemovalsLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().recipesLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().plannerEventsLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().microNutrientsLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().weekLoadStartLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().weekLoadEndLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().planSettingsLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().regenerationLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().streakLiveData.removeObservers(viewLifecycleOwner)
        mMenuSharedViewModels.menuEventsLiveData.removeObservers(viewLifecycleOwner)
        mMenuSharedViewModels.refreshLiveData.removeObservers(viewLifecycleOwner)
        mMenuSharedViewModels.navigationLiveData.removeObservers(viewLifecycleOwner)
        mMenuSharedViewModels.recommendationLiveData.removeObservers(viewLifecycleOwner)
        mMenuSharedViewModels.bannerLiveData.removeObservers(viewLifecycleOwner)
        mMenuSharedViewModels.syncLiveData.removeObservers(viewLifecycleOwner)
        mMenuSharedViewModels.mealPlanEditLiveData.removeObservers(viewLifecycleOwner)
        getDiscountViewModel().discountLiveData.removeObservers(viewLifecycleOwner)
        getDiscountViewModel().discountStatusLiveData.removeObservers(viewLifecycleOwner)
        getPlanViewModel().loadingJob?.cancel()
        // Receives the view lifecycle scope's coroutine context.
        wl.D_2.l(viewLifecycleOwner.lifecycleScope.coroutineContext)
        binding!!.topContainer.viewTreeObserver.removeOnGlobalLayoutListener(EmptyLayoutListener())
        binding!!.headerLayout.viewTreeObserver.removeOnGlobalLayoutListener(EmptyLayoutListener())
        binding!!.summaryLayout.viewTreeObserver.removeOnGlobalLayoutListener(EmptyLayoutListener())
        dailyRecordAdapter = null
        // Clearing the pager adapters releases the page fragments held through the child fragment
        // manager along with the view.
        binding!!.daysPager.adapter = null
        binding!!.weeksPager.adapter = null
        mMenuSharedViewModels.userLiveData.removeObservers(viewLifecycleOwner)
        // Posting null leaves null as the latest value, so a new view does not replay these old
        // week and settings values.
        getPlanViewModel().weekLoadEndLiveData.postValue(null)
        getPlanViewModel().planSettingsLiveData.postValue(null)
        getPlanViewModel().weekLoadStartLiveData.postValue(null)
        // Points the shared daily record back at today before the view model's state is cleared.
        getPlanViewModel().loadDailyRecordForDate(Date())
        getPlanViewModel().clearState()
        binding!!.bannerComposeView.setVisible(false)
        pendingJob?.cancel()
    }

    /**
     * Writes calorie and macro texts and animates the four progress bars for a daily record. Zero
     * or NaN targets are replaced with 1 before any division. Nothing is written when the compose
     * params fragment is not visible.
     */
    fun bindCalorieAndMacroProgress(
        dailyRecord: DailyRecord
    ) {

        val usesKJ = mUserViewModel?.preferences?.metricPreferences?.isKj()
        var targetProteins = dailyRecord.mealProgress.targetProteins.toFloat()
        val totalProtein = dailyRecord.mealProgress.progressProteins.toFloat()
        var targetCarbohydrates = dailyRecord.mealProgress.targetCarbs.toFloat()
        // Total carbs are derived from a percentage: for example, 50 percent of a 200 g target
        // gives 100 g. The preferences read uses !!, so a user without preferences throws here.
        var totalCarbohydrates = (dailyRecord.mealProgress.fetchCarbsProgressPercentage(mUserViewModel?.preferences!!.caloriesAndMacrosPreference.macrosDistributionType, requireContext()) / 100 * targetCarbohydrates).toFloat()
        var targetFats = dailyRecord.mealProgress.targetFats.toFloat()
        var totalFats = dailyRecord.mealProgress.progressFats.toFloat()
        val totalCalories = dailyRecord.mealProgress.progressCalories.roundToInt()
        var targetCalories = dailyRecord.mealProgress.targetCalories.roundToInt()

        // The progress drawable depends only on whether the record's calories are marked
        // completed.
        val drawable = if (dailyRecord.isCaloriesCompleted) {
            ContextCompat.getDrawable(requireContext(), 2131233406)
        } else {
            ContextCompat.getDrawable(requireContext(), 2131233405)
        }

        // After these guards no target is zero, so the progress ratios below always divide by a
        // non-zero target. NaN totals are also replaced with 1.
        if (targetCalories == 0) targetCalories = 1
        if (targetProteins == 0f || targetProteins.isNaN()) targetProteins = 1f
        if (totalCarbohydrates.isNaN()) totalCarbohydrates = 1f
        if (targetCarbohydrates == 0f || targetCarbohydrates.isNaN()) targetCarbohydrates = 1f
        if (targetFats == 0f || targetFats.isNaN()) targetFats = 1f
        if (totalFats.isNaN()) totalFats = 1f

        // Runs after all values are computed, so a hidden fragment costs the arithmetic but writes
        // nothing.
        val fragment = getComposeParams().fragment!!
        if (!fragment.isVisible) {
            println("NO ES VISIBLE")
            return
        }

        // isKjEnabled() picks the format: true shows consumed over target, false shows what
        // remains followed by a string resource. For example, 1500 of 2000 kcal shows 1500 / 2000
        // or 500 plus the string, formatted by AppUtils.formatInteger.
        val kjEnabled = mSharedPreferences.isKjEnabled()
        val isKj = usesKJ == true
        val caloriesText = when {
            // For users whose metric preference is kJ, the values pass through AppHelpers.toKcal
            // first, and the remaining form gets a kJ suffix.
            isKj -> if (kjEnabled) "${AppUtils.formatInteger(AppHelpers.toKcal(totalCalories.orZero()))} / ${AppUtils.formatInteger(AppHelpers.toKcal(targetCalories.orZero()))}" else "${AppUtils.formatInteger(AppHelpers.toKcal((targetCalories - totalCalories).orZero()))}kJ ${getString(2132019295)}"
            kjEnabled -> "${AppUtils.formatInteger(totalCalories)} / ${AppUtils.formatInteger(targetCalories)}"
            else -> "${AppUtils.formatInteger(targetCalories - totalCalories)} ${getString(2132019295)}"
        }

        // The macro texts read isKjEnabled() from the compose params' preferences, not from
        // mSharedPreferences; the remaining form goes through AppHelpers.toPositiveFloat.
        val proteinText = if (getComposeParams().sharedPreferencesDraleto!!.isKjEnabled()) {
            "${totalProtein.roundToInt()} / ${targetProteins.roundToInt()} g"
        } else {
            "${AppHelpers.toPositiveFloat(targetProteins - totalProtein)} g ${getString(2132019295)}"
        }

        val carbsText = if (getComposeParams().sharedPreferencesDraleto!!.isKjEnabled()) {
            "${totalCarbohydrates.roundToInt()} / ${targetCarbohydrates.roundToInt()} g"
        } else {
            "${AppHelpers.toPositiveFloat(targetCarbohydrates - totalCarbohydrates)} g ${getString(2132019295)}"
        }

        val fatText = if (getComposeParams().sharedPreferencesDraleto!!.isKjEnabled()) {
            "${totalFats.roundToInt()} / ${targetFats.roundToInt()} g"
        } else {
            "${AppHelpers.toPositiveFloat(targetFats - totalFats)} g ${getString(2132019295)}"
        }

        // Percentages of target: for example, 60 g of a 120 g protein target gives 50. Values
        // above 100 are possible and are passed on as they are.
        val proteinProgress = if (targetProteins == 0f) 0f else totalProtein / targetProteins * 100
        val carbsProgress = if (targetCarbohydrates == 0f) 0f else totalCarbohydrates / targetCarbohydrates * 100
        val fatsProgress = if (targetFats == 0f) 0f else totalFats / targetFats * 100
        val caloriesProgress = if (targetCalories != 0) 100 * (totalCalories.toFloat() / targetCalories) else 0f

        // The unit follows the user's metric preference only, not isKjEnabled().
        val caloriesLabel = if (usesKJ == true) "kJ" else "kcal"

        binding!!.caloriesUnit.text = caloriesLabel
        binding!!.caloriesValue.text = caloriesText
        binding!!.caloriesProgressBar.progressDrawable = drawable
        binding!!.proteinsValue.text = proteinText
        binding!!.carbsValue.text = carbsText
        binding!!.fatsValue.text = fatText

        // Each bar animates from its current progress to the new value over 300 ms; ProgressBar
        // clamps values above its max.
        ObjectAnimator.ofInt(binding!!.caloriesProgressBar, "progress", caloriesProgress.toInt()).setDuration(300).start()
        ObjectAnimator.ofInt(binding!!.carbsProgressBar, "progress", carbsProgress.toInt()).setDuration(300).start()
        ObjectAnimator.ofInt(binding!!.fatsProgressBar, "progress", fatsProgress.toInt()).setDuration(300).start()
        ObjectAnimator.ofInt(binding!!.proteinsProgressBar, "progress", proteinProgress.toInt()).setDuration(300).start()

    }

    /**
     * Observes dailyRecordLiveData with a new PivotDailyRecordObserver for the given record ID and
     * flags, then asks the view model to load the date taken from that ID. The observer is
     * attached before the load starts.
     */
    fun observePivotDailyRecord(
        pivotDailyRecordID: String,
        shouldSetToUserBackground: Boolean,
        isCurrentDate: Boolean,
        isGoingInsideContext: Boolean) {

        pivotDailyRecord = PivotDailyRecordObserver(pivotDailyRecordID, this, isGoingInsideContext, shouldSetToUserBackground, isCurrentDate)
        // Earlier pivot observers are not removed here; each stays until the view lifecycle ends.
        getPlanViewModel().dailyRecordLiveData.observe(viewLifecycleOwner, pivotDailyRecord)
        getPlanViewModel().loadDailyRecordForDate(DailyRecord.fetchRealRegistrationDate(pivotDailyRecordID))

    }

    /**
     * Shows sugar, fibre, salt and saturated fat for the record. Non-premium users see lock icons
     * instead of values, and the values are written either way. Requires mUserViewModel, read with
     * !!.
     */
    fun bindMicronutrients(dailyRecord: DailyRecord) {
        val sugar = dailyRecord.mealProgress.progressSugar.roundToInt()
        val fibers = dailyRecord.mealProgress.progressFibers.roundToInt()
        // Salt comes from fetchProgressSalt with the user's country and is shown as that string
        // without a unit.
        val salt = dailyRecord.mealProgress.fetchProgressSalt(mUserViewModel!!.country)
        val saturatedFat = dailyRecord.mealProgress.progressSaturatedFat.roundToInt()

        // The lock drawable is chosen by dark mode; all four locks get the same one.
        val lockIcon = if (isDarkModeEnabled()) 2131232682 else 2131232683

        binding!!.ivLockFiber.setVisible(!mUserViewModel!!.isPremium)
        binding!!.ivLockSatFat.setVisible(!mUserViewModel!!.isPremium)
        binding!!.ivLockSodium.setVisible(!mUserViewModel!!.isPremium)
        binding!!.ivLockSugars.setVisible(!mUserViewModel!!.isPremium)
        binding!!.fiberValue.setVisible(mUserViewModel!!.isPremium)
        binding!!.satFatValue.setVisible(mUserViewModel!!.isPremium)
        binding!!.sodiumValue.setVisible(mUserViewModel!!.isPremium)
        binding!!.sugarValue.setVisible(mUserViewModel!!.isPremium)

        // Update TextViews
        binding!!.sugarValue.text = "$sugar g"
        binding!!.fiberValue.text = "$fibers g"
        binding!!.sodiumValue.text = salt
        binding!!.satFatValue.text = "$saturatedFat g"
        // Set icons for each lock
        binding!!.ivLockFiber.setImageResource(lockIcon)
        binding!!.ivLockSatFat.setImageResource(lockIcon)
        binding!!.ivLockSodium.setImageResource(lockIcon)
        binding!!.ivLockSugars.setImageResource(lockIcon)
    }

    /**
     * Display mode 0 and 2 bind calories and macros, 1 binds micronutrients; null or any other
     * value binds nothing.
     */
    fun bindByDisplayMode(dailyRecord: DailyRecord) {
        when (getPlanViewModel().displayModeLiveData.value) {
            0 -> bindCalorieAndMacroProgress(dailyRecord)
            1 -> bindMicronutrients(dailyRecord)
            2 -> bindCalorieAndMacroProgress(dailyRecord)
        }
    }

    /**
     * For non-premium users only, inserts a temporary discount with plan 1, running from now to
     * DateUtils.addWeekDays(1, now). The insert result is observed as a one-time event.
     */
    fun showComebackDiscount() {
        if (!mUserViewModel!!.isPremium) {
            val currentDate = Date()
            val addedDate = DateUtils.addWeekDays(1, currentDate)
            val temporaryDiscount = TemporaryDiscount(
                inizializationDate = currentDate,
                finalizationDate = addedDate,
                discountPlan = 1,
            )

            getDiscountViewModel()
                .insertTemporaryDiscount(temporaryDiscount)
                .observeEvent(viewLifecycleOwner, PlanLiveDataCallbacks(this, 12))
            println("COMEBACK DISCOUNT INSERT")
        }
    }

    /**
     * Resets the reload and loading flags and the expired-subscription flag, logs the screen view,
     * and refreshes the notification state when it is still EmptyState.
     */
    override fun onResume() {
        super.onResume()

        getPlanViewModel().shouldReloadLiveData.value = false
        getPlanViewModel().isLoadingLiveData.value = false
        mSharedPreferences.preferences.edit().putBoolean("ARGS_IS_ONSUBSCRIPTION_EXPIRED_FRAGMENT", false).apply()
        draletoAnalyticsManager.logScreenView("PlanViewController", "PlanViewController")

        // permissionsManager must be assigned before onResume; otherwise this throws.
        if (!::permissionsManager.isInitialized) {
            throw UninitializedPropertyAccessException("lateinit property permissionsManager has not been initialized")
        }

        // The refresh happens only when notification permission is granted, requests are still
        // allowed, and no permission state has been recorded yet.
        if (PermissionsManager.hasNotificationPermission(requireContext()) && permissionsManager.canRequestPermissions() && mPlanViewmodel.permissionState.value is EmptyState) {
            getPlanViewModel().refreshNotificationState(null)
        }
    }

    /**
     * Left empty: nothing is added to outState here and super is not called.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    /** Set when the shown day was replaced by the real-time sync of the daily records. */
    var updatedFromRealTime = false

    /** True once the sign-in state showed a signed-in user; a later sign-out then asks to sign in again. */
    var wasAuthenticated = false

    /** Asks the signed-out user to sign in again (the confirm dialog of the companion). */
    fun showConfirmDialog() {
        showConfirmDialog(this)
    }

    /**
     * Static helpers that take the fragment as an argument.
     */
    companion object {
        @JvmStatic
        fun isStreakBannerAnimationRequested(fragment: PlanFragment): Boolean {
            return fragment.activity?.intent?.getBooleanExtra("SHOW_STREAK_BANNER_ANIMATION", false)
                ?: false
        }

        @JvmStatic
        fun navigateToRecord(fragment: PlanFragment, pager: ViewPager2, currentFragmentPosition: Int, dailyRecord: DailyRecord, isAnimated: Boolean) {
            if (isAnimated) {
                val daysPager = fragment.binding!!.daysPager
                val currentItem = daysPager.currentItem
                val screenWidth = fragment.resources.displayMetrics.widthPixels
                // The sign depends on the target being after the current page. For example,
                // current 3, target 5 and a 1080 px screen give offX 1080, so the pager moves to
                // -1080 and then slides in from 1080; a target of 1 gives offX -1080.
                val dirForward = if (currentFragmentPosition - currentItem > 0) 1 else -1
                val offX = (dirForward * screenWidth).toFloat()

                val animatorOut = ObjectAnimator.ofFloat(daysPager, "translationX", 0f, -offX).apply { duration = 50; interpolator = AccelerateDecelerateInterpolator() }

                val animatorIn: ObjectAnimator = if (currentItem > currentFragmentPosition) {
                    ObjectAnimator.ofFloat(daysPager, "translationX", offX, 0f).apply { duration = 100; interpolator = DecelerateInterpolator() }
                } else {
                    ObjectAnimator.ofFloat(daysPager, "translationX", offX, 0f).apply { duration = 100; interpolator = DecelerateInterpolator() }
                }

                animatorOut.addListener(
                    ViewPagerAnimatorListener(
                        fragment,
                        daysPager,
                        currentFragmentPosition,
                        dailyRecord
                    )
                )

                // playSequentially runs the slide-in only after the slide-out ends.
                AnimatorSet().apply { playSequentially(animatorOut, animatorIn); start() }
            } else {
                // This path uses the pager argument, while the animated path uses the fragment's
                // daysPager.
                pager.setCurrentItem(currentFragmentPosition, false)
                fragment.getPlanViewModel().setSwipeEnabled(true)
                fragment.getPlanViewModel().selectDailyRecord(dailyRecord)
                // Set after the record is selected.
                fragment.getPlanViewModel().isNavigatingToRecord = true
            }
        }

        @JvmStatic
        fun showConfirmDialog(fragment: PlanFragment) {
            var title = fragment.getString(2132020566)
            var message = fragment.getString(2132020565)
            var positiveButtonText = fragment.getString(2132020564)

            val modalDialogStyleObject = AlertDialogObject(
                title = title,
                body = message,
                positiveButtonText = positiveButtonText,
                onClickListenerPositiveButton = { PlanFragmentActions(fragment, 6).invoke() },
                singleOption = true,
            )

            fragment.showAlertDialog(modalDialogStyleObject)
        }
    }
}
